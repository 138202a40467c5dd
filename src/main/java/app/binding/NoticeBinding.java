package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_notice: the root view and the child views its users touch.
 */
public final class NoticeBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView txtKnow;

    public NoticeBinding(FrameLayout rootView, TextView txtKnow) {
        this.rootView = rootView;
        this.txtKnow = txtKnow;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
