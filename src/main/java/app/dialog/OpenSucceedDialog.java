/*
 * Shows a centred, full-width confirmation whose single button closes it and, when a listener is
 * attached, asks the OpenVipActivity behind it to leave the page.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.listener.CallbackDispatcher;
import binding.OpenSucceedBinding;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import app.util.ToastUtils;
import app.util.WindowUtils;

public final class OpenSucceedDialog extends BaseFragment implements View.OnClickListener {
    public OpenSucceedListener listener;

    @Override
    public final void initView() {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Requires three views in the layout but keeps only the confirm button; id follows each
        // lookup, so a missing view is named in the exception.
        View view = inflater.inflate(2131427473, container, false);
        int id = R.id.btnConfirm;
        TextView btnConfirm = (TextView) ToastUtils.findChildViewById(R.id.btnConfirm, view);
        if (btnConfirm != null) {
            id = 2131231706;
            if ((TextView) ToastUtils.findChildViewById(2131231706, view) != null) {
                id = 2131231728;
                if ((TextView) ToastUtils.findChildViewById(2131231728, view) != null) {
                    return new OpenSucceedBinding((LinearLayout) view, btnConfirm);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((OpenSucceedBinding) binding).btnConfirm.setOnClickListener(this);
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
    public final void onClick(View view) {
        // Only the confirm button is wired in initListener, so this is the only id handled.
        if (view.getId() == R.id.btnConfirm) {
            dismiss();

            // The listener must be a CallbackDispatcher whose target is an OpenVipActivity, or a
            // cast here throws ClassCastException. The dialog is already dismissed before this
            // check.
            if (listener != null) {

                ((OpenVipActivity) ((CallbackDispatcher) listener).target).exitPage();
            }
        }
    }

    // 设置 开通会员回调监听

    public void setOnOpenSucceedClickListener(OpenSucceedListener listener) {

        this.listener = listener;
    }

    /**
     * Has no methods; the click handler depends on the concrete CallbackDispatcher instead.
     */
    public interface OpenSucceedListener {
    }

}
