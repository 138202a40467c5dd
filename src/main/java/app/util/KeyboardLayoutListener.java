/*
 * On every layout pass, measures the visible window height of the owner's root view and reports
 * soft keyboard changes through owner.listener.
 */
package app.util;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final SoftKeyboardWatcher owner;

    public KeyboardLayoutListener(SoftKeyboardWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        Rect frame;
        owner.rootView.getWindowVisibleDisplayFrame(frame = new Rect());
        int height = frame.height();
        // A lastHeight of 0 means no baseline yet, so the first pass only records it.
        if (owner.lastHeight == 0) {
            owner.lastHeight = height;
        } else if (owner.lastHeight != height) {
            // Only changes of more than 200 px are reported and move the baseline. For example,
            // 1920 to 1200 reports a 720 px keyboard, while a 150 px change is ignored and the old
            // baseline kept.
            if (owner.lastHeight - height > 200) {
                if (owner.listener != null) {
                    owner.listener.onKeyboardShown(owner.lastHeight - height);
                }

                owner.lastHeight = height;
            } else if (height-owner.lastHeight > 200) {
                if (owner.listener != null) {
                    owner.listener.onKeyboardHidden();
                }

                owner.lastHeight = height;
            }
        }

    }
}
