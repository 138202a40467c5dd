/*
 * Lets a scrollable EditText keep its own touch stream inside a scrolling parent. Mode 0 targets
 * TextCompareActivity and its et_input_detail_same field; any other mode targets WriteFragment and
 * its et_input_detail field. In both, while the text can scroll, the parent is told not to
 * intercept, and that request is released on finger-up.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;

import app.base.PermissionFragment;
import app.ui.WriteFragment;
import app.binding.CompareBinding;
import app.binding.TtsSettingBinding;

public final class ScrollParentTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ScrollParentTouchListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                TextCompareActivity textCompareActivity = (TextCompareActivity) this.target;
                int i = TextCompareActivity.DEFAULT_INDEX;
                textCompareActivity.getClass();
                if (view.getId() == R.id.et_input_detail_same && textCompareActivity.isScrollable(((CompareBinding) textCompareActivity.binding).inputOne)) {
                    // Returning false still lets the EditText's own touch handling run, so the
                    // text itself scrolls.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Action 1 is MotionEvent.ACTION_UP; clearing the flag here hands later
                    // gestures back to the parent.
                    if (motionEvent.getAction() == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                    return false;
                }
                return false;
            default:
                PermissionFragment fragment = (WriteFragment) this.target;
                int i2 = WriteFragment.DEFAULT_STATE;
                fragment.getClass();
                if (view.getId() == R.id.et_input_detail) {
                    EditText editText = ((TtsSettingBinding) fragment.binding).inputEdit;
                    int scrollY = editText.getScrollY();
                    // The range is the laid-out text height minus the visible content height; a
                    // layout 800 px tall in a 500 px view with 20 px top and bottom padding gives
                    // 800 - 460 = 340.
                    int scrollRange = editText.getLayout().getHeight()
                            - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
                    // Keep the touch inside the EditText while its text can still scroll.
                    if (scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == 1) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
        }
    }
}
