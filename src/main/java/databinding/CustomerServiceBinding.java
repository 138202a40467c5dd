package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_customer_service: the root view and the child views its users touch.
 */
public final class CustomerServiceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout llContact;

    public CustomerServiceBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llContact) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.llContact = llContact;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
