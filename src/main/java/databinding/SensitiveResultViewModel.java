package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_center_window: the root view and the child views its users touch.
 */
public final class SensitiveResultViewModel implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView tvConfirm;

    public SensitiveResultViewModel(FrameLayout rootView, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
