/*
 * Shows a centered, full-width dialog that reports a withdrawal's outcome, choosing its icon,
 * title, message and button text from a status string. onCreate takes status from the "status"
 * argument, and createBinding checks the four views. initData fills those views for the matching
 * status, and initListener attaches a ViewClickDispatcher with code 28 to the confirm text.
 * Without arguments, status keeps its "review" default.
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
import app.databinding.WithdrawStatusBinding;
import app.listener.ViewClickDispatcher;
import app.util.WindowUtils;

public final class WithdrawStatusSheet extends BaseFragment {
    /**
     * Overwritten in onCreate when arguments exist. If the bundle has no "status" key,
     * Bundle.getString returns null.
     */
    public String status = "review";
    /** Read by ViewClickDispatcher's default branch (class loading only). */
    public static final int DEFAULT_MODE = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427484, container, false);
        // id is advanced before each lookup, so the exception names the first child that is
        // missing.
        int id = 2131231133;
        ImageView statusImage = (ImageView) app.util.ToastUtils.findChildViewById(2131231133, view);
        if (statusImage != null) {
            id = 2131231631;
            TextView confirmText = (TextView) app.util.ToastUtils.findChildViewById(2131231631, view);
            if (confirmText != null) {
                id = 2131231691;
                TextView titleText = (TextView) app.util.ToastUtils.findChildViewById(2131231691, view);
                if (titleText != null) {
                    id = 2131231705;
                    TextView messageText = (TextView) app.util.ToastUtils.findChildViewById(2131231705, view);
                    if (messageText != null) {
                        // The root view must be a LinearLayout for this cast to succeed.
                        return new WithdrawStatusBinding((LinearLayout) view, statusImage, confirmText, titleText,
                                messageText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        // getDialog() is dereferenced directly, so this only works while the fragment is shown as
        // a dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width =  WindowManager.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, attrs, 0);
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        // Each recognized status sets all four views. An unknown or null status matches no branch
        // and leaves the layout's own content. equals is called on the literals, so a null status
        // does not throw. success and submit share one icon, passtime and passmoney share another,
        // and every branch uses the same confirm text.
        if ("success".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558629);
            ((WithdrawStatusBinding) binding).titleText.setText("提现成功");
            ((WithdrawStatusBinding) binding).messageText.setText("佣金已转入您的微信余额");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        } else if ("submit".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558629);
            ((WithdrawStatusBinding) binding).titleText.setText("提交成功");
            ((WithdrawStatusBinding) binding).messageText.setText("预计十分钟内到账，超时未到账户请联系客服");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        } else if ("fail".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558624);
            ((WithdrawStatusBinding) binding).titleText.setText("提现失败");
            ((WithdrawStatusBinding) binding).messageText.setText("佣金已返回到账户");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        } else if ("review".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558626);
            ((WithdrawStatusBinding) binding).titleText.setText("提现处理中");
            ((WithdrawStatusBinding) binding).messageText.setText("请您耐心等待");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        } else if ("passtime".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558625);
            ((WithdrawStatusBinding) binding).titleText.setText("今日已提现3次");
            ((WithdrawStatusBinding) binding).messageText.setText("请明日再来提现");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        } else if ("passmoney".equals(status)) {
            ((WithdrawStatusBinding) binding).statusImage.setImageResource(2131558625);
            ((WithdrawStatusBinding) binding).titleText.setText("提现金额");
            ((WithdrawStatusBinding) binding).messageText.setText("单次提现金额范围需在2元至500元之间");
            ((WithdrawStatusBinding) binding).confirmText.setText("我知道了");
        }
    }

    /**
     * Only the confirm text gets a listener, and the dispatcher holds this sheet.
     */
    @Override
    public final void initListener() {
        ((WithdrawStatusBinding) binding).confirmText.setOnClickListener(new ViewClickDispatcher(28,this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status keeps its default. With arguments that lack "status", it
        // becomes null and initData fills nothing.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            status = bundle.getString("status");
        }
    }

}
