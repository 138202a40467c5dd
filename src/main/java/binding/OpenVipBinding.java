package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_open_vip: the root view and the child views its users touch.
 */
public final class OpenVipBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final TextView btnConfirm;

    public OpenVipBinding(LinearLayout rootView, ImageView ivClose, TextView btnConfirm) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
