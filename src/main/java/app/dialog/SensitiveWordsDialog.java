/*
 * Shows a centered single-button tip dialog using the loading_dialog layout. onCreate finds the
 * title, message and confirm views. The confirm view image_01 is the only click handled, and it
 * dismisses the dialog.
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

public final class SensitiveWordsDialog extends Dialog implements View.OnClickListener {

    public interface TipListener {
        void onDismiss();
    }

    public void setOnClickBottomListener(TipListener listener) {
    }

    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;

    public SensitiveWordsDialog(BaseActivity activity) {
        super(activity, R.style.dialog);
    }

    @Override
    public final void onClick(View view) {
        // Only image_01 is registered with this listener, so no other id reaches this method from
        // this class.
        if (view.getId() == R.id.image_01) {
            dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_dialog);
        titleView = findViewById(R.id.txt_title);
        messageView = findViewById(R.id.txt_tips);
        confirmView = findViewById(R.id.image_01);
        confirmView.setOnClickListener(this);
        if (!TextUtils.isEmpty(null)) {
            titleView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            messageView.setText(null);
        }
        if (!TextUtils.isEmpty(null)) {
            confirmView.setText(null);
        }
        // The window is widened to the screen width and centered after the content view is set.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
    }
}
