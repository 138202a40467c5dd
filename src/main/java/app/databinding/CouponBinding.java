/*
 * Holds a coupon sheet's views: a LinearLayout root, a close ImageView and six TextViews for
 * amount, use and separate day, hour, minute and second values.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_coupon_sheet: the root view and the child views its users touch.
 */
public final class CouponBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView closeImage;
    public final TextView amountText;
    public final TextView dayText;
    public final TextView useText;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;

    /**
     * Eight arguments in field order; useText sits between dayText and hourText, so positional
     * callers must keep that order, as the TextViews can be swapped without a compile error.
     */
    public CouponBinding(LinearLayout rootView, ImageView closeImage, TextView amountText, TextView dayText, TextView useText, TextView hourText, TextView minuteText, TextView secondText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.amountText = amountText;
        this.dayText = dayText;
        this.useText = useText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.secondText = secondText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
