/*
 * Bottom dialog that reports the state of a withdrawal. onCreate copies status, amount, time and
 * description from the arguments; createBinding checks eleven required children in order and fails
 * naming the first one missing. initView writes amount, time and description into their texts,
 * initData picks the icon, headline, colour and hint visibility from status, and initListener
 * hooks the close image to a click handler.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.databinding.WithdrawStatusBinding;
import app.util.WindowUtils;

public final class WithdrawStatusFragment extends BaseFragment {
    /**
     * Filled from the "desc" argument; empty or null is shown as "无".
     */
    public String description;
    /**
     * Text from the "rmb" argument, shown with "元" appended; a missing value prints as "null元".
     */
    public String amount;
    /**
     * From the "time" argument, set on the time text unchanged.
     */
    public String time;
    /**
     * Starts as "review", but onCreate replaces it whenever a bundle exists, with null if the "status"
     * key is missing.
     */
    public String status = "review";

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        // The root must be a FrameLayout, as the binding casts it to one.
        View view = inflater.inflate(2131427485, group, false);
        // i holds the id of the view being looked up, reported if it is missing
        int i = 2131231092;
        // Four LinearLayouts in the chain are only checked for presence; the other seven views go
        // into the binding along with the root.
        ImageView closeImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, view);
        if (closeImage != null) {
            i = 2131231133;
            ImageView statusImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231133, view);
            if (statusImage != null) {
                i = 2131231160;
                if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231160, view) != null) {
                    i = 2131231161;
                    if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231161, view) != null) {
                        i = 2131231162;
                        if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231162, view) != null) {
                            i = 2131231163;
                            if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231163, view) != null) {
                                i = 2131231531;
                                TextView reviewHintText = (TextView) app.util.ToastUtils.findChildViewById(2131231531, view);
                                if (reviewHintText != null) {
                                    i = 2131231573;
                                    TextView descText = (TextView) app.util.ToastUtils.findChildViewById(2131231573, view);
                                    if (descText != null) {
                                        i = 2131231653;
                                        TextView amountText = (TextView) app.util.ToastUtils.findChildViewById(2131231653, view);
                                        if (amountText != null) {
                                            i = 2131231691;
                                            TextView statusText = (TextView) app.util.ToastUtils.findChildViewById(2131231691, view);
                                            if (statusText != null) {
                                                i = 2131231704;
                                                TextView timeText = (TextView) app.util.ToastUtils.findChildViewById(2131231704, view);
                                                if (timeText != null) {
                                                    return new WithdrawStatusBinding((FrameLayout) view, closeImage,
                                                            statusImage, reviewHintText, descText, amountText,
                                                            statusText, timeText);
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
        // Only a null lookup reaches here, and i still holds that view's id, so the message names
        // it.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ((WithdrawStatusBinding) this.binding).amountText.setText(amount + "元");
        ((WithdrawStatusBinding) this.binding).timeText.setText(time);
        // TextUtils.isEmpty is true for null and for "", so both show the "无" placeholder instead
        // of a blank field.
        if (!TextUtils.isEmpty(description)) {
            ((WithdrawStatusBinding) this.binding).descText.setText(description);
        } else {
            ((WithdrawStatusBinding) this.binding).descText.setText("无");
        }
    }

    @Override
    public final void loadData() {
        // Anchors the window to the bottom of the screen; width -1 is MATCH_PARENT, so it spans
        // the full width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.width = -1;
        WindowUtils.applyAttributes(window, windowParams, 0);
    }

    @Override
    public final void initData() {
        // Constant-first equals keeps a null status from throwing. The "fail" branch hides the
        // review hint and the "review" branch shows it; any other status, null included, runs
        // neither branch, so the icon, text, colour and hint keep their layout values.
        if ("fail".equals(status)) {
            ((WithdrawStatusBinding) this.binding).statusImage.setImageResource(2131558627);
            ((WithdrawStatusBinding) this.binding).statusText.setText("提现订单失败");
            ((WithdrawStatusBinding) this.binding).statusText.setTextColor(activity.getResources().getColor(2131034245));
            ((WithdrawStatusBinding) this.binding).reviewHintText.setVisibility(View.GONE);
        } else if ("review".equals(status)) {
            ((WithdrawStatusBinding) this.binding).statusImage.setImageResource(2131558628);
            ((WithdrawStatusBinding) this.binding).statusText.setText("提现订单已提交人工审核");
            ((WithdrawStatusBinding) this.binding).statusText.setTextColor(activity.getResources().getColor(2131034252));
            ((WithdrawStatusBinding) this.binding).reviewHintText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a bundle every field keeps its initial value, so status stays "review"; with
        // one, each key absent from it sets its field to null.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
            amount = bundle.getString("rmb");
            time = bundle.getString("time");
            description = bundle.getString("desc");
        }
    }

    /**
     * The close image is the one control given a click handler here.
     */
    @Override
    public final void initListener() {
        ((WithdrawStatusBinding) this.binding).closeImage.setOnClickListener(new DialogClickHandler(this, 8));
    }
}
