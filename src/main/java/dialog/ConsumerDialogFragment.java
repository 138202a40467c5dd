/*
 * Inflates dialog_consumer into a ConsumerBinding and fails fast if its confirm text is absent;
 * loadData then centres the dialog window at full width, and a click on the confirm text dismisses
 * the dialog, since the fragment is that view's only listener here.
 */
package dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbeza.write.melonai.R;

import app.base.BaseFragment;
import app.util.ToastUtils;
import app.util.WindowUtils;
import databinding.ConsumerBinding;

/**
 * The consumer-rights note OpenVipActivity shows from its《消费者权益保护法》link; the confirm text
 * closes it.
 */
public final class ConsumerDialogFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root is cast to LinearLayout, so a layout with another root type throws
        // ClassCastException here.
        View view = inflater.inflate(R.layout.dialog_consumer, container, false);
        TextView confirmText = (TextView) ToastUtils.findChildViewById(R.id.consumer_confirm_text, view);
        if (confirmText != null) {
            return new ConsumerBinding((LinearLayout) view, confirmText);
        }
        // Reached only when the lookup found nothing; the message carries the id's resource name,
        // so the missing view is named at inflation rather than at the later listener hookup.
        String resourceName = view.getResources().getResourceName(R.id.consumer_confirm_text);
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
    public final void initData() {
    }

    @Override
    public final void initView() {
    }

    /**
     * Casts binding to ConsumerBinding, the type createBinding returns.
     */
    @Override
    public final void initListener() {
        ((ConsumerBinding) binding).confirmText.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        dismiss();
    }
}
