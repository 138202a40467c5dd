/*
 * Lets the compare input scroll its own text inside a scrolling parent, by asking the parent not
 * to intercept touches while the input can scroll.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.View;

import app.binding.CompareBinding;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;

public final class TextCompareTouchListener implements View.OnTouchListener {
    public final TextCompareActivity activity;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        TextCompareActivity activity = this.activity;
        int defaultCode = TextCompareActivity.DEFAULT_CODE;
        activity.getClass();
        // Only compare_input takes over the gesture, and only while isScrollable reports true; for
        // any other view the parent stays free to intercept.
        if (view.getId() == R.id.compare_input && activity.isScrollable(((CompareBinding) activity.binding).compareInput)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            // On ACTION_UP the parent can intercept again, so later gestures can scroll the
            // parent.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public TextCompareTouchListener(TextCompareActivity activity) {
        this.activity = activity;
    }
}
