package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_center_text: the root view and the child views its users touch.
 */
public final class CenterTextBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvConfirm;

    public CenterTextBinding(LinearLayout rootView, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
