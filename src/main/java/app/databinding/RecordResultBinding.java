/*
 * Keeps the root and five TextViews of one inflated layout in final fields; the constructor only
 * stores what it receives.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_record_result: the root view and the child views its users touch.
 */
public final class RecordResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView firstButton;
    public final TextView contentText;
    public final TextView thirdButton;
    public final TextView fourthButton;
    public final TextView wordCountText;

    /**
     * All five child parameters are TextViews, so the compiler cannot catch two passed in the
     * wrong order; each must match its field's position.
     */
    public RecordResultBinding(LinearLayout rootView, TextView firstButton, TextView contentText, TextView thirdButton, TextView fourthButton, TextView wordCountText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.contentText = contentText;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.wordCountText = wordCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
