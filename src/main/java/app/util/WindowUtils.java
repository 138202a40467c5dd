package app.util;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Applies a dialog window's edited attributes and gives the window a plain colour background
 * (the dialogs pass 0: transparent).
 */
public final class WindowUtils {

    public static void applyAttributes(Window window, WindowManager.LayoutParams params, int backgroundColor) {
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
    }
}
