package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Checks for WeChat and QQ and hands a saved file to one of them.
 */
public final class ShareUtils {
    /**
     * target value of shareFile for WeChat; QQ is 2.
     */
    public static final int TARGET_WECHAT = 0;

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Sends the file at path to WeChat (target 0) or QQ (target 2) through the system share
     * intent; the type comes from the file's extension. The text flag the callers pass (true for
     * text, audio and subtitles, false for Word and video) does not change how a file is sent.
     */
    public static void shareFile(Context context, String path, boolean text, int target) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(target == TARGET_WECHAT ? "com.tencent.mm" : "com.tencent.mobileqq");
        context.startActivity(intent);
    }
}
