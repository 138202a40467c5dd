/*
 * Shows a centered, full-width dialog with a message and a single confirm control. The caller sets
 * message and an optional BottomClickListener before the dialog is shown. Tapping confirm runs the
 * listener and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.elbeza.write.melonai.R;

/**
 * 通用提示框
 */
public final class CouponDialog extends Dialog implements View.OnClickListener {
    public String message;

    public TextView tv_title;
    public TextView tv_msg;

    public BottomClickListener bottomClickListener;

    public interface BottomClickListener {
        void onConfirm();
    }

    public CouponDialog(Context context) {
        super(context, 2131820773);
    }

    @Override
    public final void onClick(View v) {
        // Clicks on any view other than tv_confirm fall through with no effect.
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            if (bottomClickListener != null) {
                bottomClickListener.onConfirm();
            }
            // The dialog is dismissed after the listener runs, and it is still dismissed when no
            // listener is set.
            CouponDialog.this.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131427448);

        tv_title = (TextView) this.findViewById(R.id.tv_title);
        tv_msg = (TextView) this.findViewById(R.id.tv_msg);
        TextView tv_confirm = (TextView) this.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        if (!TextUtils.isEmpty(null)) {
            tv_title.setText(null);
        }
        // message is read only here, so it must be set before the dialog is first shown. An empty or
        // null value keeps the layout's text.
        if (!TextUtils.isEmpty(message)) {
            tv_msg.setText(message);
        }

        // The window attributes are changed after setContentView, so the dialog is centered and
        // spans the full screen width.
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(wl);
    }

    /**
     * Replaces any earlier listener. Passing null leaves the confirm control only dismissing the
     * dialog.
     */
    public void setOnClickBottomListener(BottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }
}
