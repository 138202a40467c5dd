/*
 * Holds the more-options dialog's root and three option rows, named only by position. Each is set
 * once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_more_dialog: the root view and the child views its users touch.
 */
public final class MoreDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout firstOptionLayout;
    public final LinearLayout secondOptionLayout;
    public final LinearLayout thirdOptionLayout;

    /**
     * The three rows share one type, so their argument order is all that maps each layout row to
     * first, second or third.
     */
    public MoreDialogBinding(FrameLayout rootView, LinearLayout firstOptionLayout, LinearLayout secondOptionLayout, LinearLayout thirdOptionLayout) {
        this.rootView = rootView;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
