/*
 * Shows a second, non-cancelable agreement prompt, centred and full width, whose text holds two
 * fixed-position links that open the user agreement and the privacy policy in WebViewActivity.
 * Both buttons act on the SplashActivity reached through the listener. Declining reports a refused
 * policy grant to UMConfigure and finishes the activity. Agreeing runs the activity's startup
 * requests, writes first_launch as false and initialises the application's libraries and modules.
 * initView and initListener cast the inherited binding, so they rely on it holding the
 * AgreementAgainBinding that createBinding returns.
 */
package app.dialog;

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
import app.util.UserPrefs;
import binding.AgreementAgainBinding;
import com.umeng.commonsdk.UMConfigure;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.activity.WebViewActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;
import app.util.ToastUtils;
import app.util.WindowUtils;

// 第二次弹框隐私协议


public final class AgreementAgainDialog extends BaseFragment implements View.OnClickListener {

    /**
     * Set only through setOnClickAgreementListener; when it is null, both buttons just dismiss the
     * dialog.
     */
    public AgreementAgainListener listener;

    @Override
    public final void initView() {
        String agreementText = getResources().getString(2131755213);

        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();

        spannableBuilder.append(agreementText);

        // 内容点击
        NoUnderlineLinkSpan userUnderlineLinkSpan =new NoUnderlineLinkSpan() {
            @Override
            public final void onClick(View widget) {
                String title = AgreementAgainDialog.this.getResources().getString(2131755494);
                String url = AgreementAgainDialog.this.getResources().getString(2131755497);
                WebViewActivity.start2(AgreementAgainDialog.this.getContext(), title, url);
            }
        };

        NoUnderlineLinkSpan privacyUnderlineLinkSpan = new NoUnderlineLinkSpan() {
            @Override
            public final void onClick(View widget) {
                String title = AgreementAgainDialog.this.getResources().getString(2131755358);
                String url = AgreementAgainDialog.this.getResources().getString(2131755356);
                WebViewActivity.start2(AgreementAgainDialog.this.getContext(), title, url);
            }
        };

        // These are fixed character positions: the links cover characters 5 to 10 and 12 to 17,
        // because the end index is exclusive. Rewording the string resource means moving them, and
        // an end past the text length makes setSpan throw IndexOutOfBoundsException. The
        // LinkMovementMethod set below is what routes taps to the spans.
        spannableBuilder.setSpan(userUnderlineLinkSpan, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(privacyUnderlineLinkSpan, 12, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        ((AgreementAgainBinding) binding).tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        ((AgreementAgainBinding) binding).tvContent.setText(spannableBuilder);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each required child is looked up in turn, and id is updated before each lookup, so the
        // exception names the first missing view. For example, with btnCancel present and the text
        // view absent, id still holds the text view's id at the throw. The fourth view must exist
        // but is not kept in the binding.
        View view = inflater.inflate(2131427452, container, false);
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
                        return new AgreementAgainBinding((FrameLayout) view, btnCancel, tvContent, btnUsed);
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
        ((AgreementAgainBinding) binding).btnCancel.setOnClickListener(this);
        ((AgreementAgainBinding) binding).btnUsed.setOnClickListener(this);
    }

    @Override
    public final void initData() {
        // Turns off back-press and outside-touch dismissal, so only one of the two buttons can
        // close the prompt.
        setCancelable(false);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            dismiss();
            if (listener != null) {

                // dismiss has already run by this point. This cast requires the listener to be a
                // SplashAgreementListener, and any other implementation throws ClassCastException.
                SplashAgreementListener callback = (SplashAgreementListener) listener;
                // Declining reports a refused policy grant before the activity is removed and
                // finished.
                UMConfigure.submitPolicyGrantResult(BaseApplication.appContext, false);
                callback.activity.removeAndFinish();
            }
        } else if (id == R.id.btnUsed) {
            dismiss();
            if (listener != null) {

                SplashAgreementListener callback = (SplashAgreementListener) listener;
                SplashActivity activity = callback.activity;
                // Same sequence as the agree button of PrivacyAgreementDialog: the activity
                // requests run first, then the first_launch write, then library and module setup,
                // with the OAID fetch last.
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

    public void setOnClickAgreementListener(AgreementAgainListener listener) {

        this.listener = listener;
    }

    /**
     * Marker type with no methods; onClick relies on the concrete listener class rather than on
     * interface callbacks.
     */
    public interface AgreementAgainListener {
    }
}
