package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_confirm_open: the root view and the child views its users touch.
 */
public final class ConfirmOpenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView no;
    public final TextView txtOpen;

    public ConfirmOpenBinding(LinearLayout rootView, TextView no, TextView txtOpen) {
        this.rootView = rootView;
        this.no = no;
        this.txtOpen = txtOpen;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
