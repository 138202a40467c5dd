package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_bg_statement: the root view and the child views its users touch.
 */
public final class SingleButtonBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView txtKnow;

    public SingleButtonBinding(FrameLayout rootView, TextView txtKnow) {
        this.rootView = rootView;
        this.txtKnow = txtKnow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
