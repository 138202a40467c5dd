/*
 * Centered, full-width progress dialog that touching outside does not cancel. Callers can set
 * progress and title before showing it, and onCreate binds the views and copies those values in.
 * updateProgress later changes both the bar and the percent label.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class ProgressDialog extends Dialog {

    /**
     * Kept so that a value set before onCreate is shown once the views exist.
     */
    public int progress = 0;
    public ProgressBar progressBar;
    public TextView percentText, titleView;
    public String title;

    public ProgressDialog(BaseActivity context) {
        super(context, R.style.DialogStyle);
    }

    /**
     * Needs onCreate to have run, because progressBar and percentText are null until then. A value
     * of 42 shows as "42%".
     */
    public final void updateProgress(int progress) {
        this.progress = progress;
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        this.setCanceledOnTouchOutside(false);

        titleView = findViewById(R.id.tvTitle);
        progressBar = findViewById(R.id.progressBar);
        percentText = findViewById(R.id.percentText);

        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }
}
