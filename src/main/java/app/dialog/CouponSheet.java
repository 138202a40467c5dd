/*
 * Builds a centered dialog fragment that shows a coupon's amount and counts down its remaining
 * time in day, hour, minute and second text fields. onCreate reads the CouponResponse from the
 * "coupon" argument, and createBinding inflates the layout and checks every required child.
 * initView uses the coupon to fill in the amount and to start a DayHourTimer whose finish callback
 * goes to an ActionDispatcher. The timer field is shared with onDestroyView, which cancels and
 * clears it when the view goes away. The use and close controls are wired to dispatchers that hold
 * this sheet.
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

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;
import app.databinding.CouponBinding;
import app.listener.ActionDispatcher;
import app.listener.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import app.util.DayHourTimer;
import app.util.WindowUtils;

import com.elbeza.write.melonai.bean.CouponResponse;

public final class CouponSheet extends BaseFragment {
    public static final int DEFAULT_MODE = 0;

    /**
     * Stays null unless the fragment was given a "coupon" argument. When it is null, initView
     * fills nothing and starts no timer.
     */
    public CouponResponse coupon;
    public BottomClickListener bottomClickListener;
    /**
     * Null before initView creates the timer and again after onDestroyView clears it.
     */
    public DayHourTimer countdownTimer;

    @Override
    public final void onDestroyView() {
        // The timer holds this view's four text fields, so it is cancelled before
        // super.onDestroyView tears the view down. Nulling the field prevents a second cancel.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        super.onDestroyView();
    }

    public interface BottomClickListener {
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout without attaching it to container, then checks each required child
        // in a fixed order.
        View view = inflater.inflate(2131427466, container, false);
        // id is advanced before each lookup, so it always holds the child being checked. For
        // example, if the close image is found but the next text view is absent, id already holds
        // that text view's id when the lookup fails, and the exception names it.
        int id = 2131231092;
        ImageView closeImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
        if (closeImage != null) {
            id = 2131231505;
            // Several children are only checked for presence and are not passed to CouponBinding.
            // A missing one still makes the build fail.
            if ((TextView) app.util.ToastUtils.findChildViewById(2131231505, view) != null) {
                id = 2131231509;
                if ((TextView) app.util.ToastUtils.findChildViewById(2131231509, view) != null) {
                    id = 2131231510;
                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231510, view) != null) {
                        id = 2131231562;
                        TextView amountText = (TextView) app.util.ToastUtils.findChildViewById(2131231562, view);
                        if (amountText != null) {
                            id = 2131231570;
                            TextView dayText = (TextView) app.util.ToastUtils.findChildViewById(2131231570, view);
                            if (dayText != null) {
                                id = 2131231596;
                                TextView useText = (TextView) app.util.ToastUtils.findChildViewById(2131231596, view);
                                if (useText != null) {
                                    id = 2131231600;
                                    TextView hourText = (TextView) app.util.ToastUtils.findChildViewById(2131231600, view);
                                    if (hourText != null) {
                                        id = 2131231617;
                                        TextView minuteText = (TextView) app.util.ToastUtils.findChildViewById(2131231617, view);
                                        if (minuteText != null) {
                                            id = 2131231669;
                                            TextView secondText = (TextView) app.util.ToastUtils.findChildViewById(2131231669, view);
                                            if (secondText != null) {
                                                id = 2131231775;
                                                if (app.util.ToastUtils.findChildViewById(2131231775, view) != null) {
                                                    id = 2131231776;
                                                    if (app.util.ToastUtils.findChildViewById(2131231776, view) != null) {
                                                        id = 2131231777;
                                                        if (app.util.ToastUtils.findChildViewById(2131231777, view) != null) {
                                                            id = 2131231778;
                                                            if (app.util.ToastUtils.findChildViewById(2131231778, view) != null) {
                                                                id = 2131231779;
                                                                if (app.util.ToastUtils.findChildViewById(2131231779, view) != null) {
                                                                    id = 2131231780;
                                                                    if (app.util.ToastUtils.findChildViewById(2131231780, view) != null) {
                                                                        // Reached only when every looked-up child exists.
                                                                        // The root view must be a LinearLayout for this cast
                                                                        // to succeed.
                                                                        return new CouponBinding((LinearLayout) view,
                                                                                closeImage, amountText, dayText,
                                                                                useText, hourText, minuteText,
                                                                                secondText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every missing-child path ends here and turns the last assigned id into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // getDialog() is dereferenced directly, so this only works while the fragment is hosted as
        // a dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width =  WindowManager.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, attrs, 0);
    }

    @Override
    public final void initView() {
        if(coupon != null) {
            // getRmb is parsed as a double and shown truncated to an int. For example, "19.9"
            // displays as 19. A non-numeric string throws NumberFormatException.
            double rmb = Double.parseDouble(coupon.getRmb());
            ((CouponBinding) super.binding).amountText.setText(String.valueOf((int) rmb));
            //设置时间
            long defaultTimer = Long.parseLong(coupon.getMint()) * 1000L;
            // getMint is parsed as a long and multiplied by 1000. For example, "90" becomes 90000.
            // That value is handed to DayHourTimer together with the four text fields.
            countdownTimer = new DayHourTimer(((CouponBinding) super.binding).dayText
                    , ((CouponBinding) super.binding).hourText
                    , ((CouponBinding) super.binding).minuteText
                    , ((CouponBinding) super.binding).secondText
                    , defaultTimer);
            // The finish listener is registered before start, so it is already in place when the
            // countdown runs.
            countdownTimer.setOnTimerFinishListener(new ActionDispatcher(17, this));
            countdownTimer.start();
        }
    }

    @Override
    public final void initData() {
        // Back presses and taps outside the dialog do not cancel it, so the user has to leave
        // through its own controls.
        this.setCancelable(false);
    }

    /**
     * The use control gets a ClickDispatcher with code 26, and the close image gets a
     * ViewClickDispatcher with code 23. Both hold this sheet.
     */
    @Override
    public final void initListener() {
        ((CouponBinding) super.binding).useText.setOnClickListener(new ClickDispatcher(26,CouponSheet.this));

        ((CouponBinding) super.binding).closeImage.setOnClickListener(new ViewClickDispatcher(23,CouponSheet.this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional, and without them coupon stays null. A stored parcelable that is
        // not a CouponResponse fails the cast.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            coupon = (CouponResponse) bundle.getParcelable("coupon");
        }
        
    }

    /**
     * Only stores the listener. This class never calls anything on it.
     */
    public void setOnClickBottomListener(BottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }
}
