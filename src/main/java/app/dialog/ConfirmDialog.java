/*
 * Shows a centered two-button confirmation dialog. Callers set the four texts and a ChoiceListener
 * before showing it. onCreate applies the non-empty texts, and onClick reports the choice to the
 * listener and then dismisses.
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

public final class ConfirmDialog extends Dialog implements View.OnClickListener {
    /**
     * These are read only in onCreate, so changes made after the dialog is first created do not
     * update the views; an empty or null value keeps the layout text.
     */
    public String titleText, messageText, confirmText, cancelText;
    public ChoiceListener listener;

    public interface ChoiceListener {
        void onConfirm();
        void onCancel();
    }

    public void setOnClickBottomListener(ChoiceListener listener) {
        this.listener = listener;
    }

    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public TextView cancelView;

    public ConfirmDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // The listener runs before dismiss, and a null listener still lets either button close the
        // dialog.
        if (id == R.id.no) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (id == R.id.image_01) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout);
        titleView = findViewById(R.id.txt_title);
        messageView = findViewById(R.id.txt_tips);
        confirmView = findViewById(R.id.image_01);
        confirmView.setOnClickListener(this);
        cancelView = findViewById(R.id.no);
        cancelView.setOnClickListener(this);

        //根据属性值初始化控件的显示
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
        if (!TextUtils.isEmpty(messageText)) {
            messageView.setText(messageText);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            confirmView.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelView.setText(cancelText);
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Applied through getWindow().setAttributes, so the window spans the screen width and sits
        // in the middle.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
