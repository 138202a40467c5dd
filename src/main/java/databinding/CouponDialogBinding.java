/*
 * Holds the coupon dialog's root, a close image and three text views, all set once by the
 * constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_coupon_dialog: the root view and the child views its users touch.
 */
public final class CouponDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeImage;
    public final TextView conditionText;
    public final TextView confirmText;
    public final TextView amountText;

    /**
     * conditionText, confirmText and amountText are all TextViews, so passing them in another
     * order compiles and silently swaps their roles.
     */
    public CouponDialogBinding(LinearLayout rootView, ImageView closeImage, TextView conditionText, TextView confirmText, TextView amountText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.conditionText = conditionText;
        this.confirmText = confirmText;
        this.amountText = amountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
