/*
 * Shows a centered, full-width agreement dialog. Its body text comes from the "content" argument,
 * and it reports the user's choice through OnAgreementClickListener. onCreate reads the argument,
 * createBinding inflates the layout and checks its required child views, initView puts the text
 * into contentText, loadData sizes the dialog window, and initListener routes both buttons to
 * onClick. onClick dismisses the dialog first and then calls onAgreeClick or onCloseClick, so the
 * listener runs after the dialog has begun closing.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseFragment;
import databinding.AgreementBinding;
import app.util.WindowUtils;

import com.elbeza.write.melonai.R;

public final class AgreementDialogFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Body text shown by initView; it stays null when no arguments were supplied, and initView
     * passes it on unchanged.
     */
    public String content;
    /**
     * Optional; onClick checks it for null before each callback, so with no listener a click only
     * dismisses.
     */
    public OnAgreementClickListener agreementListener;

    /**
     * 协议弹窗点击监听器
     */
    public interface OnAgreementClickListener {
        /**
         * 同意按钮点击事件
         */
        void onAgreeClick();

        /**
         * 关闭按钮点击事件
         */
        void onCloseClick();
    }

    /**
     * 设置协议弹窗点击监听器
     */
    public void setOnClickAgreementListener(OnAgreementClickListener listener) {
        this.agreementListener = listener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427456, parent, false);
        // missingId always holds the ID being looked up at that moment. When a lookup returns
        // null, control falls through to the throw and the message names exactly that view; for
        // example, if the first view is found but the second is not, missingId still holds the
        // second ID.
        int missingId = 2131231092;
        ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
        if (closeButton != null) {
            missingId = 2131231556;
            TextView contentText = (TextView) app.util.ToastUtils.findChildViewById(2131231556, root);
            if (contentText != null) {
                missingId = 2131231697;
                TextView agreeButton = (TextView) app.util.ToastUtils.findChildViewById(2131231697, root);
                if (agreeButton != null) {
                    missingId = 2131231713;
                    // The fourth view only has to exist; it is not passed into AgreementBinding.
                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231713, root) != null) {
                        return new AgreementBinding((FrameLayout) root, closeButton, contentText, agreeButton);
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name, so the exception reports
        // which layout child is absent.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        ((AgreementBinding) binding).contentText.setText(content);
    }

    @Override
    public final void loadData() {
        // getDialog() must already return the dialog when loadData runs. CENTER gravity with
        // MATCH_PARENT width places the window across the full screen width in the vertical
        // middle.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, layoutParams, 0);
    }

    @Override
    public final void initListener() {
        ((AgreementBinding) binding).closeButton.setOnClickListener(this);
        ((AgreementBinding) binding).agreeButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Only the ids R.id.confirmButton and R.id.closeButton are handled; a click reported by
        // any other view does nothing.
        if (id == R.id.confirmButton) {
            dismiss();
            if (agreementListener != null) {
                agreementListener.onAgreeClick();
            }
        } else if (id == R.id.closeButton) {
            dismiss();
            if (agreementListener != null) {
                agreementListener.onCloseClick();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }

    }

    @Override
    public final void initData() {
        // The dialog is marked not cancelable, so it is meant to close only through the dismiss
        // calls in onClick.
        setCancelable(false);
    }

}
