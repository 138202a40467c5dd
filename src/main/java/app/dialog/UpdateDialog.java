/*
 * Centered, full-width update prompt with an optional preview image, an update button and a close
 * icon. imageUrl must be set before the dialog is created, because onCreate is where Glide loads
 * the image. Both buttons route through onClick, which calls the UpdateDialogListener when one is
 * set.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class UpdateDialog extends Dialog implements View.OnClickListener {

    public interface UpdateDialogListener {
        void onClickUpdate();

        void onClickClose();
    }

    public UpdateDialogListener listener;
    public ImageView previewImage;
    /**
     * Read only in onCreate. A null or empty value skips loading and leaves the preview as laid
     * out.
     */
    public String imageUrl;

    public UpdateDialog(BaseActivity context) {
        super(context, R.style.DialogStyle);
    }

    public void setOnClickBottomListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        previewImage = findViewById(R.id.iv_preview);

        findViewById(R.id.tv_update).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Pick the request manager that matches the view's host (fragment, activity or application)
            View target = previewImage;
            com.bumptech.glide.manager.RequestManagerRetriever retriever = com.bumptech.glide.Glide.get(target.getContext()).getRequestManagerRetriever();
            com.bumptech.glide.RequestManager requestManager = retriever.get(target);
            ((com.bumptech.glide.RequestBuilder) requestManager.load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(previewImage);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public final void onClick(View view) {
        // Update only notifies the listener and leaves the dialog showing. Close notifies the
        // listener first and then dismisses, with or without a listener.
        switch (view.getId()) {
            case R.id.tv_update:
                if (listener != null) {
                    listener.onClickUpdate();
                }
                break;
            case R.id.iv_close:
                if (listener != null) {
                    listener.onClickClose();
                }
                dismiss();
                break;
        }
    }
}
