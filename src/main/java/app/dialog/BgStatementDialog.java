/*
 * Shows a single-button statement dialog: createBinding inflates the layout and requires the
 * txt_know view, loadData centers the dialog window at full width, and initListener attaches a
 * ClickDispatcher to that view.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.binding.SingleButtonBinding;
import app.listener.ClickDispatcher;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class BgStatementDialog extends BaseFragment<SingleButtonBinding> {
    public static final int DEFAULT_FLAG = 0;

    public interface SingleButtonListener {
        void onConfirm();
    }

    public BgStatementDialog() {
    }

    // 绑定布局中的控件，缺少必需控件时抛出异常
    @Override
    public final SingleButtonBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_bg_statement, container, false);
        TextView knowText = (TextView) ToastUtils.findChildViewById(R.id.txt_know, view);
        if (knowText == null) {
            // getResourceName turns the numeric id into its resource name, so the exception
            // message names the missing view rather than a bare number.
            String resourceName = view.getResources().getResourceName(R.id.txt_know);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SingleButtonBinding((FrameLayout) view, knowText);
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void loadData() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Gravity and width are set on the window's current attributes and then passed to
        // WindowUtils.applyAttributes, so the window's other attributes keep their values.
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(dialogWindow, params, 0);
    }

    @Override
    public final void initListener() {
        // The dispatcher receives this fragment and the code 23, so a tap on txt_know is handled
        // outside this class.
        binding.txtKnow.setOnClickListener(new ClickDispatcher(23, this));
    }

    @Override
    public final void initData() {
    }

    public void setOnClickSureListener(BgStatementDialog.SingleButtonListener listener) {
    }
}
