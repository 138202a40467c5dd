/*
 * Reads a local txt, doc or docx file into a single String on subscription and emits it once
 * through onNext. A txt file first goes through charset detection and is then read line by line. A
 * doc file is read with Apache POI HWPF, and a docx file with the XWPF extractor. Every read
 * failure is printed and an empty string is emitted in its place, so onError is never called from
 * these branches. An unknown type emits nothing, and no branch calls onComplete.
 */
package app.ui;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

/**
 * Serves two unrelated uses, chosen by the constructor. With (type, path) it extracts document
 * text through subscribe(). With (fragment, type) it posts an AudioMixTask through apply(). The
 * filePath field holds either a String or a VoiceMakeFragment, and calling the other method throws
 * ClassCastException at its cast.
 */
public final class DocumentTextExtractor implements io.reactivex.ObservableOnSubscribe, FFmpegSessionCompleteCallback {
    /**
     * One of "txt", "doc" or "docx" selects the branch in subscribe; with the audio constructor it
     * is passed on to AudioMixTask.
     */
    public final String fileType;
    public final Object filePath;

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter exportCallback) {
        InputStream inputStream;
        String type = this.fileType;
        String filePath = (String) this.filePath;
        if ("txt".equals(type)) {
            // Charset comes from a byte order mark; without one, a valid three-byte UTF-8 sequence
            // before any invalid byte means UTF-8, anything else falls back to GBK.
            String charsetName = "GBK";
            // Room for a three-byte UTF-8 byte order mark; the two UTF-16 marks use only the first
            // two slots.
            byte[] head = new byte[3];
            BufferedInputStream bis = null;
            try {
                bis = new BufferedInputStream(new FileInputStream(filePath));
                // The mark lets reset() rewind to the first byte after the three-byte peek, and
                // its limit covers exactly those bytes.
                bis.mark(3);
                // An empty file returns -1 and keeps GBK. A short file leaves the unread slots at
                // zero, so a two-byte file "AB" finds no mark.
                if (bis.read(head, 0, 3) != -1) {
                    boolean hasBom = true;
                    // Signed byte values: -1 and -2 are 0xFF and 0xFE, and -17, -69, -65 are 0xEF,
                    // 0xBB, 0xBF.
                    if (head[0] == -1 && head[1] == -2) {
                        charsetName = "UTF-16LE";
                    } else if (head[0] == -2 && head[1] == -1) {
                        charsetName = "UTF-16BE";
                    } else if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                        charsetName = "UTF-8";
                    } else {
                        hasBom = false;
                    }
                    // Without a byte order mark the scan starts again from the first byte.
                    if (!hasBom) {
                        bis.reset();
                        // ASCII bytes (0 to 127) match no test and keep the loop going, so the
                        // outcome depends on the first non-ASCII byte. For example, "Hi" followed
                        // by E4 BD A0 switches to UTF-8, while "Hi" followed by C3 A9 and then end
                        // of file stays GBK.
                        while (true) {
                            int read = bis.read();
                            // End of file, a byte of 240 or above, or a stray continuation byte
                            // ends the scan and keeps the current charset.
                            if (read == -1 || read >= 240 || 128 <= read && read <= 191) {
                                break;
                            }
                            // A two-byte lead followed by a continuation byte is accepted and the
                            // scan goes on; any other follower stops it.
                            if (192 <= read && read <= 223) {
                                read = bis.read();
                                if (128 <= read && read <= 191) {
                                    continue;
                                }
                                break;
                            }
                            // Because bytes of 240 and above have already exited, this test covers
                            // only 224 to 239, the three-byte leads.
                            if (224 <= read) {
                                read = bis.read();
                                if (128 <= read && read <= 191) {
                                    read = bis.read();
                                    if (128 <= read && read <= 191) {
                                        // Only a complete three-byte sequence selects UTF-8; the
                                        // loop stops after this sequence whether or not it
                                        // matched.
                                        charsetName = "UTF-8";
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            } catch (Exception e4) {
                // A failure during detection keeps whichever charset had been chosen so far.
                e4.printStackTrace();
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException e5) {
                        e5.printStackTrace();
                    }
                }
            }

            // Lines are joined with "\n", so the result ends with a newline and any CR in CRLF
            // endings is dropped by readLine.
            String string = "";
            inputStream = null;
            try {
                FileInputStream inputStream2 = new FileInputStream(filePath);
                inputStream = inputStream2;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream2, charsetName);
                BufferedReader bufferedReader;
                bufferedReader = new BufferedReader(inputStreamReader);
                while (true) {
                    String readLine = bufferedReader.readLine();
                    // The detection used a separate stream, so the mark's bytes are decoded again
                    // here and show up as U+FEFF. The empty-string check limits stripping to the
                    // first line.
                    if (readLine != null && string.isEmpty() && readLine.startsWith("\uFEFF")) {
                        readLine = readLine.substring(1);
                    }
                    if (readLine == null) {
                        break;
                    } else {
                        string = string + readLine + "\n";
                    }
                }
            } catch (Exception e6) {
                // A failure partway through keeps the lines read so far, and they are still
                // emitted below.
                e6.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
            }
            // The only emission for txt; an unreadable file gives an empty string.
            exportCallback.onNext(string);
        } else if ("doc".equals(type)) {
            String string = "";
            inputStream = null;
            try {
                FileInputStream inputStream2 = new FileInputStream(filePath);
                inputStream = inputStream2;
                // HWPF reads the legacy binary Word format through a POIFS file system built on
                // the stream.
                HWPFDocument hWPFDocument = new HWPFDocument(new POIFSFileSystem(inputStream2));
                string = hWPFDocument.getText().toString();
            } catch (Exception e6) {
                e6.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e7) {
                        e7.printStackTrace();
                    }
                }
            }
            // Stays empty when the file is missing or is not a valid doc.
            exportCallback.onNext(string);

        } else if ("docx".equals(type)) {
            String string = "";
            inputStream = null;
            try {
                FileInputStream inputStream2 = new FileInputStream(filePath);
                inputStream = inputStream2;
                // XWPFDocument reads the OOXML package from the stream, and XWPFWordExtractor
                // flattens it to plain text.
                XWPFDocument xWPFDocument = new XWPFDocument(inputStream2);
                string = new XWPFWordExtractor(xWPFDocument).getText();
            } catch (Exception e6) {
                e6.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            // Stays empty when the file is missing or is not a valid docx.
            exportCallback.onNext(string);

        }
    }

    @Override
    public final void apply(FFmpegSession audioTask) {
        // Runs when the FFmpeg session completes. It hands the session and fileType to
        // AudioMixTask on the fragment activity's UI thread, with the constant 1.
        VoiceMakeFragment voiceMakeFragment = (VoiceMakeFragment) this.filePath;
        String str = this.fileType;
        voiceMakeFragment.activity.runOnUiThread(new AudioMixTask(voiceMakeFragment, audioTask, str, 1));
    }

    public DocumentTextExtractor(String fileType, String filePath) {
        this.fileType = fileType;
        this.filePath = filePath;
    }

    public DocumentTextExtractor(VoiceMakeFragment fragment, String type) {
        this.filePath = fragment;
        this.fileType = type;
    }
}
