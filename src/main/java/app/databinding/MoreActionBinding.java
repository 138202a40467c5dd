package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_more_action: the root view and the child views its users touch.
 */
public final class MoreActionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout secondActionLayout;
    public final LinearLayout firstActionLayout;

    public MoreActionBinding(FrameLayout rootView, LinearLayout secondActionLayout, LinearLayout firstActionLayout) {
        this.rootView = rootView;
        this.secondActionLayout = secondActionLayout;
        this.firstActionLayout = firstActionLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
