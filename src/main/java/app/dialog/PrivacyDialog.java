/*
 * Shows a full-width panel anchored to the bottom of the window, with close, agree, disagree and
 * declaration controls. The dialog itself handles no clicks. initListener hands each control to a
 * separate dispatcher object that carries this dialog and an integer code, and the response to
 * each tap lives in those classes.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.listener.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import binding.PrivacyDialogBinding;
import com.elbeza.write.melonai.R;
import app.util.ToastUtils;
import app.util.WindowUtils;

// 这里是 弹框协议逻辑页面
public final class PrivacyDialog extends BaseFragment {

    public static final int DEFAULT_MODE = 0;

    /**
     * Public and set through setOnAgreeClickListener; this class itself never reads it.
     */
    public AgreeListener listener;

    @Override
    public final void initView() {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Checks six required children in order, but the binding keeps only four of them; the
        // LinearLayout and one TextView must exist yet are dropped. id holds the lookup being
        // made, so the exception names whichever view is missing first.
        View view = inflater.inflate(2131427450, container, false);
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ToastUtils.findChildViewById(R.id.ivClose, view);
        if (ivClose != null) {
            id = 2131231166;
            if ((LinearLayout) ToastUtils.findChildViewById(2131231166, view) != null) {
                id = 2131231522;
                TextView tvAgree = (TextView) ToastUtils.findChildViewById(2131231522, view);
                if (tvAgree != null) {
                    id = 2131231654;
                    TextView tvDeclare = (TextView) ToastUtils.findChildViewById(2131231654, view);
                    if (tvDeclare != null) {
                        id = 2131231713;
                        if ((TextView) ToastUtils.findChildViewById(2131231713, view) != null) {
                            id = 2131231720;
                            TextView tvDisagree = (TextView) ToastUtils.findChildViewById(2131231720, view);
                            if (tvDisagree != null) {
                                return new PrivacyDialogBinding((FrameLayout) view, ivClose, tvAgree, tvDeclare, tvDisagree);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity with MATCH_PARENT width makes the panel span the window along its lower
        // edge.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, wlp, 0);
    }

    /**
     * Close and agree share LoginOptionClickListener, told apart by its second argument (0 for
     * close, 1 for agree). Disagree and declaration use other dispatcher classes with their own
     * codes. Each dispatcher is handed this dialog instance.
     */
    @Override
    public final void initListener() {
        ((PrivacyDialogBinding) binding).ivClose.setOnClickListener(new LoginOptionClickListener(this, 0));
        ((PrivacyDialogBinding) binding).tvDisagree.setOnClickListener(new ClickDispatcher(20, this));
        ((PrivacyDialogBinding) binding).tvDeclare.setOnClickListener(new ViewClickDispatcher(18, this));
        ((PrivacyDialogBinding) binding).tvAgree.setOnClickListener(new LoginOptionClickListener(this, 1));
    }

    @Override
    public final void initData() {

    }

    // 设置 弹框回调监听

    public void setOnAgreeClickListener(AgreeListener listener) {

        this.listener = listener;
    }

    /**
     * Empty marker with no callbacks.
     */
    public interface AgreeListener {
    }


}
