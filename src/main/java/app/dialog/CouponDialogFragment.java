/*
 * Shows a centred, non-cancelable coupon dialog that reads a CouponResponse from the fragment
 * arguments in onCreate and, once views are bound, prints its amount and spend threshold as whole
 * numbers. createBinding inflates the layout and checks each required child in turn, failing with
 * the name of the first one missing. initListener attaches click handlers to the confirm text and
 * close image, and a caller can store an OnClickBottomListener through its setter.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import com.elbeza.write.melonai.bean.CouponResponse;
import databinding.CouponDialogBinding;
import app.listener.ViewClickDispatcher;
import app.util.WindowUtils;

public final class CouponDialogFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public CouponResponse coupon;
    public OnClickBottomListener bottomClickListener;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // The root must be a LinearLayout, since it is cast to one when the binding is built.
        View view = inflater.inflate(2131427470, group, false);
        // i holds the id of the view being looked up, reported if it is missing
        int i = 2131231085;
        // Lookups run in a fixed order and stop at the first null; four of the views are only
        // checked for presence and are not kept in the binding.
        if ((ImageView) app.util.ToastUtils.findChildViewById(2131231085, view) != null) {
            i = 2131231092;
            ImageView closeImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
            if (closeImage != null) {
                i = 2131231200;
                if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231200, view) != null) {
                    i = 2131231224;
                    if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231224, view) != null) {
                        i = 2131231551;
                        TextView conditionText = (TextView) app.util.ToastUtils.findChildViewById(2131231551, view);
                        if (conditionText != null) {
                            i = 2131231552;
                            TextView confirmText = (TextView) app.util.ToastUtils.findChildViewById(2131231552, view);
                            if (confirmText != null) {
                                i = 2131231562;
                                TextView amountText = (TextView) app.util.ToastUtils.findChildViewById(2131231562, view);
                                if (amountText != null) {
                                    i = 2131231666;
                                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231666, view) != null) {
                                        return new CouponDialogBinding((LinearLayout) view, closeImage, conditionText,
                                                confirmText, amountText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so i then names the view that was missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        CouponResponse couponResponse = coupon;
        // Without arguments or without the "coupon" key the field is null and both texts keep
        // their layout values.
        if (couponResponse != null) {
            // Both strings must parse as doubles or parseDouble throws; the int casts truncate, so
            // rmb "10.5" with rmbtj "100" shows "10" and the condition text "满100减10".
            double rmb = Double.parseDouble(couponResponse.getRmb());
            ((CouponDialogBinding) binding).amountText.setText(String.valueOf((int) rmb));
            double tjrmb = Double.parseDouble(coupon.getRmbtj());
            ((CouponDialogBinding) binding).conditionText.setText("满" + (int) tjrmb + "减" + (int) rmb);
        }
    }

    @Override
    public final void loadData() {
        // Works on the dialog's window, placing it in the middle of the screen at full width
        // before the attributes are applied.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, windowParams, 0);
    }

    @Override
    public final void initData() {
        // Back presses and touches outside the dialog do not cancel it.
        setCancelable(false);
    }

    @Override
    public final void initListener() {
        ((CouponDialogBinding) binding).confirmText.setOnClickListener(new ViewClickDispatcher(25, this));
        ((CouponDialogBinding) binding).closeImage.setOnClickListener(new DialogClickHandler(this, 2));
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnClickBottomListener(OnClickBottomListener bottomListener) {
        this.bottomClickListener = bottomListener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            coupon = bundle.getParcelable("coupon");
        }
    }

    /**
     * Declares no methods here, so it serves only as the type of the stored listener.
     */
    public static interface OnClickBottomListener {
    }
}
