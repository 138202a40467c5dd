/*
 * Holds a LinearLayout root with a close ImageView, a limit TextView and a confirm TextView, each
 * stored once by the constructor and returned unchanged afterwards.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_audition_num: the root view and the child views its users touch.
 */
public final class AuditionNumBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final TextView limitText;
    public final TextView confirmButton;

    /**
     * Arguments are kept as given, so a null argument leaves its field null for every caller.
     */
    public AuditionNumBinding(LinearLayout rootView, ImageView closeButton, TextView limitText, TextView confirmButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.limitText = limitText;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
