/*
 * Recursively copies an asset file or an asset folder tree into the app's internal files directory
 * and records the outcome in success and errorMessage. DispatchTask with kind 0 runs copyAssets
 * and then posts a result message to handler, which is bound to the main looper.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elbeza.write.melonai.control.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class AssetCopier {
    public static AssetCopier instance;
    public Context context;
    /**
     * Every recursive call shares this field, so a failed child leaves it false and the parent
     * loop stops. Because it is volatile, a read from another thread sees the last write.
     */
    public volatile boolean success;
    public String errorMessage;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            AssetCopier.this.getClass();
        }
    };

    public AssetCopier(Context context) {
        this.context = context;
    }

    /**
     * asset复制到本地
     */
    public final void copyAssets(Context ctx, String srcPath, String destPath) {
        try {
            String[] assets = ctx.getAssets().list(srcPath);
            int length;
            // AssetManager.list returns an empty array for a plain file, so an empty listing is
            // copied as a single file to filesDir/destPath.
            if ((length = assets.length) <= 0) {
                File destFile = new File(BaseApplication.appContext.getFilesDir(), destPath);
                try (InputStream open = ctx.getAssets().open(srcPath);
                     FileOutputStream output = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];

                    int read;
                    while ((read = open.read(buffer)) != -1) {
                        output.write(buffer, 0, read);
                    }

                    output.flush();
                }
            } else {
                File destDir = new File(BaseApplication.appContext.getFilesDir(), destPath);
                if (!destDir.exists()) {
                    // The directory is created before recursing so that the children's output
                    // files have a parent directory.
                    destDir.mkdirs();
                }

                for(int index = 0; index < length; ++index) {
                    // An empty srcPath means the asset root, whose entries must be opened by bare
                    // name; joining would produce "/name".
                    if (!srcPath.equals("")) {
                        copyAssets(ctx, srcPath + File.separator + assets[index], destPath + File.separator + assets[index]);
                    } else {
                        copyAssets(ctx, assets[index], destPath + File.separator + assets[index]);
                    }
                    if (!this.success) {
                        return;
                    }
                }
            }

            this.success = true;
        } catch (Exception e) {
            e.printStackTrace();
            this.errorMessage = e.getMessage();
            this.success = false;
        }

    }
}
