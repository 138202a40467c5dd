/*
 * Shows an agreement dialog that back presses and outside taps cannot close. createBinding
 * requires seven views and keeps the no button, tips text and agree button. initView bolds the
 * tail of the agreement text, and loadData centers the full-width window. initListener attaches
 * the two button handlers, each built with this fragment, and initData turns off cancelling. The
 * AgreementListener set through setOnClickBottomListener is kept in a public field.
 */
package app.dialog;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.binding.PermissionAgreementBinding;
import app.listener.ViewClickDispatcher;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class PermissionRequester extends BaseFragment<PermissionAgreementBinding> {
    public static final int DEFAULT_FLAG = 0;
    public AgreementListener listener;

    public interface AgreementListener {
        void onAgree();

        void onDisagree();
    }

    // 绑定布局中的控件，缺少必需控件时抛出异常
    @Override
    public final PermissionAgreementBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_agreement, container, false);
        // missingId follows the lookups, so the exception names the first absent view, starting
        // with cl_content.
        int missingId = R.id.cl_content;
        if ((ConstraintLayout) ToastUtils.findChildViewById(R.id.cl_content, view) != null) {
            missingId = R.id.iv_top;
            if ((ImageView) ToastUtils.findChildViewById(R.id.iv_top, view) != null) {
                missingId = R.id.no;
                TextView noText = (TextView) ToastUtils.findChildViewById(R.id.no, view);
                if (noText != null) {
                    missingId = R.id.txt_tips;
                    TextView tipsText = (TextView) ToastUtils.findChildViewById(R.id.txt_tips, view);
                    if (tipsText != null) {
                        missingId = R.id.txt_agreement_title;
                        if ((TextView) ToastUtils.findChildViewById(R.id.txt_agreement_title, view) != null) {
                            missingId = R.id.image_01;
                            TextView agreeText = (TextView) ToastUtils.findChildViewById(R.id.image_01, view);
                            if (agreeText != null) {
                                missingId = R.id.txt_title;
                                if ((TextView) ToastUtils.findChildViewById(R.id.txt_title, view) != null) {
                                    return new PermissionAgreementBinding((FrameLayout) view, noText, tipsText, agreeText);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initView() {
        String tipTxt = getContext().getString(R.string.agreement_des);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(tipTxt);
        // The bold span covers the last 23 characters; for a 100-character string it runs from 77
        // to 100. The string must have at least 23 characters, or the start index goes negative
        // and setSpan throws.
        builder.setSpan(new StyleSpan(Typeface.BOLD), tipTxt.length() - 23, tipTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes any clickable spans in the text respond to taps.
        binding.txtTips.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtTips.setText(builder);
    }

    @Override
    public final void loadData() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(dialogWindow, params, 0);
    }

    @Override
    public final void initListener() {
        binding.no.setOnClickListener(new ViewClickDispatcher(27, this));
        // The no and agree taps go to separate handler objects that each receive this fragment, so
        // their effects live in those classes.
        binding.image01.setOnClickListener(new DialogClickHandler(this, 5));
    }

    @Override
    public final void initData() {
        // With cancelling off, the back key and taps outside the dialog do not close it, so it
        // stays open until code dismisses it.
        setCancelable(false);
    }

    public void setOnClickBottomListener(AgreementListener listener) {
        this.listener = listener;
    }
}
