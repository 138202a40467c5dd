/*
 * Shows the first, non-cancelable privacy prompt, centred and full width, whose text carries two
 * fixed-position links that open the user agreement and the privacy policy in WebViewActivity.
 * Declining does not end the flow; it hands off to AgreementAgainDialog. Agreeing runs the splash
 * activity's startup sequence, writes first_launch as false and initialises the application's
 * libraries and modules. Both paths read the SplashActivity out of the listener, which must be a
 * SplashDialogCallback. The lifecycle hooks cast the inherited binding, so they rely on it holding
 * the PrivacyAgreementBinding from createBinding.
 */
package app.dialog;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.choice.NoUnderlineLinkSpan;
import app.listener.SplashAgreementListener;
import app.listener.SplashDialogCallback;
import app.util.UserPrefs;
import binding.PrivacyAgreementBinding;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import app.util.ToastUtils;
import app.util.WindowUtils;

/**
 *    desc   :  隐私协议
 */

public final class PrivacyAgreementDialog extends BaseFragment implements View.OnClickListener {

    /**
     * Stays null unless setOnClickAgreementListener is called; while it is null, each button only
     * dismisses.
     */
    public AgreementListener listener;

    @Override
    public final void initView() {

        // This text comes from a different string resource than AgreementAgainDialog's, so its
        // link positions differ too.
        String agreementText = getResources().getString(2131755212);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        spannableBuilder.append(agreementText);

        // 内容点击
        NoUnderlineLinkSpan userUnderlineLinkSpan = new NoUnderlineLinkSpan() {
            @Override
            public final void onClick(View widget) {
                // Uses the same title and address resources as the matching link in
                // AgreementAgainDialog.
                String title = PrivacyAgreementDialog.this.getResources().getString(2131755494);
                String url = PrivacyAgreementDialog.this.getResources().getString(2131755497);
                WebViewActivity.start2(PrivacyAgreementDialog.this.getContext(), title, url);
            }
        };

        NoUnderlineLinkSpan privacyUnderlineLinkSpan = new NoUnderlineLinkSpan() {
            @Override
            public final void onClick(View widget) {
                String title = PrivacyAgreementDialog.this.getResources().getString(2131755358);
                String url = PrivacyAgreementDialog.this.getResources().getString(2131755356);
                WebViewActivity.start2(PrivacyAgreementDialog.this.getContext(), title, url);
            }
        };

        // Link ranges are hard-coded indexes into the string: characters 65 to 70 and 72 to 77,
        // because the end is exclusive. Any change to the text's wording must move them, and an
        // end beyond the text length makes setSpan throw IndexOutOfBoundsException.
        // LinkMovementMethod on the TextView is what routes taps to these spans.
        spannableBuilder.setSpan(userUnderlineLinkSpan, 65, 71, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacyUnderlineLinkSpan, 72, 78, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((PrivacyAgreementBinding) binding).tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ((PrivacyAgreementBinding) binding).tvContent.setText(spannableBuilder);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Checks four required children in order and keeps three. id always names the lookup in
        // progress, so if, say, btnUsed is absent, the exception names btnUsed.
        View view = inflater.inflate(2131427451, container, false);
        int id = R.id.btnCancel;
        TextView btnCancel = (TextView) ToastUtils.findChildViewById(R.id.btnCancel, view);
        if (btnCancel != null) {
            id = 2131231556;
            TextView tvContent = (TextView) ToastUtils.findChildViewById(2131231556, view);
            if (tvContent != null) {
                id = R.id.btnUsed;
                TextView btnUsed = (TextView) ToastUtils.findChildViewById(R.id.btnUsed, view);
                if (btnUsed != null) {
                    id = 2131231713;
                    if ((TextView) ToastUtils.findChildViewById(2131231713, view) != null) {
                        return new PrivacyAgreementBinding((FrameLayout) view, btnCancel, tvContent, btnUsed);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, wlp, 0);
    }

    @Override
    public final void initListener() {
        ((PrivacyAgreementBinding) binding).btnCancel.setOnClickListener(this);
        ((PrivacyAgreementBinding) binding).btnUsed.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // Back presses and outside taps cannot close the prompt, which forces a choice between the
        // two buttons.
        setCancelable(false);
    }

    @Override
    public final void onClick(View view) {

        int id = view.getId();
        // Cancelling does not end the flow. A second prompt, AgreementAgainDialog, is shown
        // through the activity's getSupportFragmentManager() under the tag "AgreementAgainFragment". It is wrapped in a
        // SplashCallback so its buttons reach this same activity.
        if (id == R.id.btnCancel) { // 取消

            // This dialog is dismissed before the follow-up prompt is created.
            dismiss();

            if (listener != null) {

                SplashActivity activity = ((SplashDialogCallback) listener).activity;
                AgreementAgainDialog againDialog = new AgreementAgainDialog();
                againDialog.setArguments(new Bundle());
                againDialog.setOnClickAgreementListener(new SplashAgreementListener(activity));
                againDialog.show(activity.getSupportFragmentManager(), "AgreementAgainFragment");
            }

        } else if (id == R.id.btnUsed) { // 同意

            dismiss();

            if (listener != null) {

                SplashDialogCallback callback = (SplashDialogCallback) listener;
                SplashActivity activity = callback.activity;
                // Same sequence as the agree button of AgreementAgainDialog: activity requests
                // first, then the first_launch write, then library and module setup, then the OAID
                // fetch.
                activity.requestAppActive();
                callback.activity.requestConfig();
                callback.activity.requestChannelData();
                callback.activity.requestTypeData();
                callback.activity.setDefaultSmart();
                callback.activity.requestDefaultSmarts();
                callback.activity.setMakeSpeakers();
                UserPrefs.putBooleanPref(callback.activity.self, "first_launch", false);
                BaseApplication.getInstance().initLibraries();
                BaseApplication.getInstance().initModules();
                SplashActivity.fetchOaid(callback.activity);
            }

        }
    }

    // 设置弹框 点击监听

    public void setOnClickAgreementListener(AgreementListener listener) {

        this.listener = listener;
    }

    /**
     * Empty marker; onClick depends on the listener being a SplashDialogCallback.
     */
    public interface AgreementListener {
    }


}
