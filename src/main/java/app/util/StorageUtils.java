/*
 * Builds the app's storage paths once in the static initializer. It also offers file helpers:
 * recursive directory delete, copying a stream to a file, writing text as plain bytes or as a
 * one-paragraph docx, and asking the media scanner to index a file. Failures are printed, or for
 * stream copies reported through MobclickAgent with a false return, rather than thrown.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;

public final class StorageUtils {
    public static final String externalRoot;//外部存储根目录
    public static final String whiteMusicDir;
    public static final String apkDir;
    public static final String weChatDir;
    public static final String audioMp3Dir;
    public static final String videoMp4Dir;
    public static final String writingDir;
    public static final String bgMusicDir;
    public static final String audioSrtDir;
    public static final String whiteMusicFile;
    public static final String dubbingDir;

    /**
     * mkdirs also creates missing parents. Its result is ignored, so callers cannot tell an
     * existing directory from one that could not be created.
     */
    public static void createDir(String path) {
        (new File(path)).mkdirs();
    }

    public static void deleteDirectory(File dir) {
        // Missing paths and plain files are left alone. Children are deleted depth-first, so each
        // directory is empty before its own delete.
        if (dir.exists() && !dir.isFile()) {
            File[] children = dir.listFiles();
            // listFiles returns null for an unreadable directory, which is treated as having no
            // children.
            int count = children == null ? 0 : children.length;

            for(int index = 0; index < count; ++index) {
                File child;
                if ((child = children[index]).isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteDirectory(child);
                }
            }

            dir.delete();
        }

    }

    public static void deleteFile(String path) {
        File file;
        if ((file = new File(path)).exists()) {
            file.delete();
        }

    }

    /**
     * Takes ownership of input: it is closed in the finally block whether or not the copy
     * succeeds. Any existing file at path is overwritten.
     */
    public static boolean writeStreamToFile(InputStream input, String path) {
        int bufferSize = 2048;
        byte[] buffer = new byte[bufferSize];
        FileOutputStream output = null;

        boolean result;
        try {
            File file = new File(path);
            output = new FileOutputStream(file);

            int read;
            while((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }

            output.flush();
            result = true;
        } catch (Exception e) {
            MobclickAgent.reportError(BaseApplication.appContext, "下载失败：" + e.getMessage());
            result = false;
            // Returning inside catch still runs the finally block, so both streams are closed on
            // failure as well.
            return result;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }

    public static boolean fileExists(String path) {
        return (new File(path)).exists();
    }

    public static void writeText(String text, String path) {
        try {
            File file;
            if (!(file = new File(path)).exists()) {
                file.createNewFile();
            }

            // The stream does not append, so earlier contents are replaced. getBytes uses the
            // platform default charset.
            FileOutputStream output = new FileOutputStream(path);
            try {
                output.write(text.getBytes());
            } finally {
                output.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //生成 docx 文件
    public static void writeDocx(String text, String path) {
        File file = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            file = new File(path);
            if (!file.exists()) {
                file.createNewFile();
            }

            inputStream = new ByteArrayInputStream(text.getBytes());


            // The whole text goes into one run of one paragraph in a new document. Writing it
            // replaces any existing file at path.
            XWPFDocument document = new XWPFDocument();
            XWPFParagraph paragraph = document.createParagraph();
            XWPFRun run = paragraph.createRun();
            run.setText(text);


            outputStream = new FileOutputStream(path);
            // 把XWPFDocument写入到输出流
            document.write(outputStream);


        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public static void scanMediaFile(Context context, String path) {
        // Completion is delivered to a MediaScanListener built with the same context.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new MediaScanListener(context));
    }

    static {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(); //管理多媒体文件的路径
        String downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        externalRoot = Environment.getExternalStorageDirectory().getPath();
        BaseApplication.appContext.getExternalFilesDir(null).getPath();
        // BaseApplication.appContext must be set before this class is first used; otherwise these
        // calls throw and class initialization fails.
        String filesDir = BaseApplication.appContext.getFilesDir().getPath();
        whiteMusicDir = filesDir + "/white_music";
        dubbingDir = filesDir + "/dubbing";
        // Built from whiteMusicDir, so this assignment must stay after that one.
        whiteMusicFile = whiteMusicDir+"/whiteMusic.mp3";
        // The public folders sit under one app-named folder in Downloads, while white_music and
        // dubbing stay in private internal storage.
        apkDir = downloadsDir + "/com.elbeza.write.melonai/apk";
        weChatDir = downloadsDir + "/com.elbeza.write.melonai/we_chat";
        audioMp3Dir = downloadsDir + "/com.elbeza.write.melonai/audio_mp3";
        videoMp4Dir = downloadsDir + "/com.elbeza.write.melonai/video_mp4";
        writingDir = downloadsDir + "/com.elbeza.write.melonai/writing";
        bgMusicDir = downloadsDir + "/com.elbeza.write.melonai/bg_music";
        audioSrtDir = downloadsDir + "/com.elbeza.write.melonai/audio_srt";
    }
}
