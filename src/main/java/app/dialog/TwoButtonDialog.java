/*
 * Shows a centered, full-width dialog with two buttons. Its title and button texts come from
 * public fields, and its clicks are reported through OnDialogButtonListener. onCreate sets the
 * layout, looks up the three views and applies any non-empty custom texts; onClick calls the
 * matching listener method and then dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class TwoButtonDialog extends Dialog implements View.OnClickListener {
    public OnDialogButtonListener clickListener;
    /**
     * Set these before the dialog is first created. onCreate reads them only once, and null or
     * empty values keep the layout's own texts.
     */
    public String titleText,leftButtonText,rightButtonText;
    public TextView leftButton,rightButton,titleView;

    public TwoButtonDialog(BaseActivity context) {
        super(context, R.style.dialog_bg);
    }

    /**
     * 对话框按钮点击监听器
     */
    public interface OnDialogButtonListener {
        void onLeftClick();
        void onRightClick();
    }

    /**
     * 设置对话框按钮点击监听器
     */
    public void setOnClickBottomListener(OnDialogButtonListener listener) {
        this.clickListener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_button);

        titleView = findViewById(R.id.titleView);
        // The left button is the view with id confirmButton, which is also the id onClick checks
        // before calling onLeftClick.
        leftButton = findViewById(R.id.confirmButton);
        rightButton = findViewById(R.id.rightButton);

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // 设置自定义标题
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        // 设置左侧按钮文本
        if (!TextUtils.isEmpty(leftButtonText)) {
            leftButton.setText(leftButtonText);
        }
        // 设置右侧按钮文本
        if (!TextUtils.isEmpty(rightButtonText)) {
            rightButton.setText(rightButtonText);
        }

        // The window attributes are changed after setContentView, giving CENTER gravity and full
        // screen width.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public final void onClick(View v) {
        // The listener runs before dismiss, while the dialog is still showing; with no listener, a
        // click only closes the dialog.
        if (v.getId() == R.id.confirmButton) {
            if (clickListener != null) {
                clickListener.onLeftClick();
            }
            dismiss();
        } else if (v.getId() == R.id.rightButton) {
            if (clickListener != null) {
                clickListener.onRightClick();
            }
            dismiss();
        }
    }
}
