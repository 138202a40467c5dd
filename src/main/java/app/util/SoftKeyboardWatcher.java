/*
 * attach builds a watcher on the activity's decor view. The constructor registers a
 * KeyboardLayoutListener that reads rootView and updates lastHeight, and listener is set only
 * afterwards. The listener null check in KeyboardLayoutListener covers a layout pass that happens
 * before that.
 */
package app.util;

import android.view.View;
import android.view.Window;

import com.elbeza.write.melonai.control.base.BaseActivity;

/**
 * 弹出键盘处理
 */

public final class SoftKeyboardWatcher {
    public View rootView; //最根部的view
    /**
     * Stays 0 until the first layout pass records the visible frame height.
     */
    public int lastHeight;
    public SoftKeyboardListener listener;

    private void setOnSoftKeyBoardChangeListener(SoftKeyboardListener listener) {
        this.listener = listener;
    }
    /**
     * 本类提供的方法attach, 把本类绑定到一个activity之上
     * */
    public static void attach(BaseActivity activity, SoftKeyboardListener listener) {
        (new SoftKeyboardWatcher(activity)).setOnSoftKeyBoardChangeListener(listener);
    }

    public SoftKeyboardWatcher(BaseActivity activity) {
        Window window;
        rootView = (window = activity.getWindow()).getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    public interface SoftKeyboardListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
