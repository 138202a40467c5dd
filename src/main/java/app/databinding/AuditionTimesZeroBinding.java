/*
 * Holds a LinearLayout root with a close ImageView, a message TextView and a confirm TextView in
 * final fields that never change after construction.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_audition_times_zero: the root view and the child views its users touch.
 */
public final class AuditionTimesZeroBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView messageText;
    public final TextView confirmButton;

    /**
     * Argument order is close, message, confirm; a positional mix-up between the two TextViews
     * would compile without error.
     */
    public AuditionTimesZeroBinding(LinearLayout rootView, ImageView closeButton, TextView messageText, TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
