package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_agreement: the root view and the child views its users touch.
 */
public final class PermissionAgreementBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView no;
    public final TextView txtTips;
    public final TextView image01;

    public PermissionAgreementBinding(FrameLayout rootView, TextView no, TextView txtTips, TextView image01) {
        this.rootView = rootView;
        this.no = no;
        this.txtTips = txtTips;
        this.image01 = image01;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
