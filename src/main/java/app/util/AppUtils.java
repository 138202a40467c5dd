/*
 * Static helpers for an activity and for plain strings: storage-permission and network checks,
 * clipboard read and write, file-size, count and duration formatting, audio-duration probing,
 * extension tests and symbol stripping. No state is shared between them. Methods taking a
 * BaseActivity use it only as a Context for system services or permission checks. removeSymbols
 * builds on removeSymbolsAndTabs, and the other methods stand alone.
 */
package app.util;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elbeza.write.melonai.control.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.content.ContextCompat;

public final class AppUtils {

    /**
     * The check depends on the API level. From 33, all three media-read permissions must be
     * granted. From 30 to 32, only all-files access counts. Below 30, both the legacy read and
     * write storage permissions are needed.
     */
    public static boolean hasStoragePermission(BaseActivity act) {
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            int imagePermissionCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_MEDIA_IMAGES);
            int audioPermissionCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_MEDIA_AUDIO);
            int videoPermissionCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_MEDIA_VIDEO);
            return imagePermissionCheck == PackageManager.PERMISSION_GRANTED &&
                    audioPermissionCheck == PackageManager.PERMISSION_GRANTED &&
                    videoPermissionCheck == PackageManager.PERMISSION_GRANTED;
        } else if (android.os.Build.VERSION.SDK_INT >= 30) {
            // On 30–32, runtime grants of the legacy storage permissions are not consulted; the
            // result rests only on the all-files access special permission.
            return Environment.isExternalStorageManager();
        } else {
            int readCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeCheck = ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readCheck == PackageManager.PERMISSION_GRANTED &&
                    writeCheck == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * 去除特殊符号后是否仍有内容
     *
     * @param stringVal 字符串
     * @return 判断结果
     */
    public static boolean removeSymbols(String stringVal) {
        // True when anything other than the listed punctuation, tabs and newlines remains. Spaces
        // are kept, so "  !" gives true while "!?\n" gives false, and null gives false because the
        // helper returns "".
        return !TextUtils.isEmpty(removeSymbolsAndTabs(stringVal));
    }

    /**
     * 复制到剪切板
     *
     * @param activity           上下文
     * @param str                内容
     * @return 是否复制成功
     */
    public static boolean copyToClipboard(BaseActivity activity, String str) {
        // Any failure, such as a null clipboard service throwing on setPrimaryClip, is caught and
        // reported as false.
        try {
            ClipboardManager clipboard = (ClipboardManager)
                    activity.getSystemService(Context.CLIPBOARD_SERVICE);
            // Creates a new text clip to put on the clipboard
            ClipData clip = ClipData.newPlainText("Label", str);
            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 创建文件夹
     *
     * @param filePath 文件夹路径
     */
    public static void createDirectory(String filePath) {
        File dir = new File(filePath);
        // An existing path returns early even if it is a file rather than a directory. The mkdirs
        // result is discarded, so a failed creation goes unreported.
        if (dir.exists()) {
            return;
        }
        dir.mkdirs();
    }

    /**
     * 格式化文件大小
     *
     * @param fileS 文件大小
     * @return 格式化后大小
     */
    public static String formatFileSize(long fileS) {
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("0.00");
        // Each tier uses integer division, so a unit is chosen only once the size reaches one
        // whole unit. For example, 1536 gives 1536/1024 = 1 and is formatted as "1.50KB", while
        // 1023 stays "1023B".
        if (fileS / (1024 * 1024 * 1024) >= 1) {
            fileSizeString = df.format((float) fileS / (1024 * 1024 * 1024)) + "GB";
        } else if (fileS / (1024 * 1024) >= 1) {
            fileSizeString = df.format((float) fileS / (1024 * 1024)) + "MB";
        } else if (fileS / 1024 >= 1) {
            fileSizeString = df.format((float) fileS / 1024) + "KB";
        } else {
            fileSizeString = fileS + "B";
        }
        return fileSizeString;
    }

    /**
     * 格式化数量
     *
     * @param count 数量
     * @return 格式化后数量
     */
    public static String formatCount(int count) {
        // Counts of 10000 or more are truncated to whole ten-thousands with a "w" suffix, so 15999
        // becomes "1w"; zero and negatives give "0".
        if (count <= 0) {
            return "0";
        } else if (count < 10000) {
            return String.valueOf(count);
        } else {
            return count / 10000 + "w";
        }
    }

    /**
     * 获取当前的网络类型
     *
     * @param activity activity
     * @return "1"：WIFI网络，"2"：非漫游的LTE网络，"0"：其他移动网络，""：无网络或其他网络
     */
    public static String getNetworkType(BaseActivity activity) {
        // Only the active network is inspected: Wi-Fi yields "1", non-roaming LTE "2", any other
        // mobile subtype "0", and no network or any other transport "".
        ConnectivityManager cmgr = (ConnectivityManager) (activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetInfo = cmgr.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return "";
        }
        int type = activeNetInfo.getType();
        if (type == ConnectivityManager.TYPE_WIFI) {
            return "1";
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            int subType = activeNetInfo.getSubtype();
            TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            if (subType == TelephonyManager.NETWORK_TYPE_LTE && !tm.isNetworkRoaming())
                return "2";
            else if (subType != TelephonyManager.NETWORK_TYPE_UMTS &&
                    subType != TelephonyManager.NETWORK_TYPE_HSDPA &&
                    (subType != TelephonyManager.NETWORK_TYPE_EVDO_0 || tm.isNetworkRoaming()) &&
                    subType != TelephonyManager.NETWORK_TYPE_GPRS &&
                    subType != TelephonyManager.NETWORK_TYPE_EDGE &&
                    subType == TelephonyManager.NETWORK_TYPE_CDMA) {
                tm.isNetworkRoaming();
            }
            return "0";
        }
        return "";
    }

    /**
     * Prepares a MediaPlayer synchronously to read the duration in milliseconds. Any exception is
     * printed and leaves the result at 0, and the finally block releases the player whether or not
     * preparation succeeded.
     */
    public static int getAudioDuration(String filePath) {
        int duration = 0;
        MediaPlayer player = new MediaPlayer();
        try {
            player.reset();
            player.setDataSource(filePath);
            player.prepare();
            duration = player.getDuration();
            player.stop();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            player.release();
        }
        return duration;
    }

    /**
     * 获取无音频后缀文件名
     */
    public static String removeAudioExtension(String audioName) {
        // The name is lowercased before matching, so the returned name is lowercased even when no
        // extension is removed. Four-character extensions drop 4 characters and ".flac" drops 5,
        // so "Song.MP3" becomes "song".
        String fileName = audioName.toLowerCase();
        if (fileName.endsWith(".mp3") || fileName.endsWith(".wav") || fileName.endsWith(".aac") ||
                fileName.endsWith(".m4a") || fileName.endsWith(".wma") || fileName.endsWith(".amr")) {
            fileName = fileName.substring(0, fileName.length() - 4);
        } else if (fileName.endsWith(".flac")) {
            fileName = fileName.substring(0, fileName.length() - 5);
        }
        return fileName;
    }

    /**
     * 获取剪贴板文本
     *
     * @return 文本内容
     */
    public static String getClipboardText(BaseActivity activity) {
        // Returns "" rather than null when there is no clipboard service, no clip, no first item
        // or no text. Only the first item is read, and coerceToText also turns URI or intent items
        // into text.
        String clipboardText = "";
        ClipboardManager clipboard = (ClipboardManager)
                activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    CharSequence text = item.coerceToText(activity);
                    if (text != null) {
                        clipboardText = text.toString();
                    }
                }
            }
        }
        return clipboardText;
    }

    public static String formatTimeOfDay(long timestamp) {
        Date date = new Date(timestamp);
        // Formats in the default time zone as six digits with no separators, so 13:05:09 local
        // time gives "130509". A new formatter is created per call, so none is shared between
        // threads.
        SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
        return sdf.format(date);
    }

    /**
     * Joins the elements' string forms with commas and no trailing comma, so [a, b, c] gives
     * "a,b,c". Null or empty lists give "", and null elements appear as "null".
     */
    public static String joinList(List list) {
        StringBuilder buffer = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < (list.size() - 1)) {
                    buffer.append(list.get(i) + ",");
                } else {
                    buffer.append(list.get(i));
                }
            }
        }
        return buffer.toString();
    }

    /**
     * 去除所有空白和制表符
     *
     * @param str 输入字符串
     * @return 结果
     */
    public static String removeWhitespace(String str) {
        String newStr = "";
        if (str != null) {
            // The \s* branch already covers tab, CR and newline and also matches empty spans,
            // which replaceAll removes as nothing. Null input yields "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            newStr = m.replaceAll("");
        }
        return newStr;
    }

    /**
     * 去除所有文字标点符号
     *
     * @param str 输入字符串
     * @return 结果
     */
    public static String removeSymbolsAndTabs(String str) {
        String newStr = "";
        if (str != null) {
            // Strips runs of the listed ASCII and full-width punctuation plus tabs and newlines.
            // Letters, digits, spaces, '-' and '_' are kept, so "a-b, c!" becomes "a-b c".
            Pattern p = Pattern.compile("[`~!@#$%^&*()+={}\\[\\]|:;\"'<>,.?/¥…（）—【】、：；〔〕〖〗『』￡€¿≠≈±×÷≥≤\t\n]+");
            Matcher m = p.matcher(str);
            newStr = m.replaceAll("");
        }
        return newStr;
    }

    /**
     * 毫秒转化为分:秒
     *
     * @param ms 毫秒
     * @return 时间
     */
    public static String formatDuration(int ms) {
        // Integer division floors to whole seconds. Minutes are padded to two digits but not
        // capped, so 65500 ms gives "01:05" and 6000000 ms gives "100:00".
        int second = ms / 1000;
        int minute = second / 60;
        StringBuilder time = new StringBuilder();
        if (minute < 10) {
            time.append("0").append(minute);
        } else {
            time.append(minute).append("");
        }
        time.append(":");
        second = second % 60;
        if (second < 10) {
            time.append("0" + second);
        } else {
            time.append(second + "");
        }
        return time.toString();
    }


    /**
     * 是否是AAC文件
     *
     * @param fileName 文件名称
     * @return 结果
     */
    public static boolean isAacFile(String fileName) {
        // This and the other extension tests are case-insensitive suffix checks; a null name
        // throws NullPointerException.
        return fileName.toLowerCase().endsWith(".aac");
    }

    /**
     * 是否是MP3文件
     *
     * @param fileName 文件名称
     * @return 结果
     */
    public static boolean isMp3File(String fileName) {
        return fileName.toLowerCase().endsWith(".mp3");
    }

    /**
     * 是否是OPUS文件
     *
     * @param fileName 文件名称
     * @return 结果
     */
    public static boolean isOpusFile(String fileName) {
        return fileName.toLowerCase().endsWith(".opus");
    }

    /**
     * 是否是TXT文件
     *
     * @param fileName 文件名称
     * @return 结果
     */
    public static boolean isTxtFile(String fileName) {
        return fileName.toLowerCase().endsWith(".txt");
    }

    /**
     * 是否是WAV文件
     *
     * @param fileName 文件名称
     * @return 结果
     */
    public static boolean isWavFile(String fileName) {
        return fileName.toLowerCase().endsWith(".wav");
    }
}
