/*
 * Shows a centred, full-width membership offer with a close icon and a confirm button, and
 * forwards each tap to the OpenVipListener. Unlike the other prompts in this package, it never
 * dismisses itself. Closing or keeping the dialog after either tap is left to the listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import binding.OpenVipBinding;
import com.elbeza.write.melonai.R;
import app.util.ToastUtils;
import app.util.WindowUtils;

// 开通会员弹框界面
public final class OpenVipDialog extends BaseFragment implements View.OnClickListener {
    public OpenVipListener listener;

    /**
     * Factory that attaches an empty argument bundle; this class reads no arguments from it.
     */
    public static OpenVipDialog newInstance() {
        OpenVipDialog fragment = new OpenVipDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void initView() {

    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Checks four required views in order; the second image and the text view must exist but
        // are not kept. id tracks the current lookup, so the exception names the missing resource.
        View view = inflater.inflate(2131427474, container, false);
        int id = R.id.ivClose;
        ImageView ivClose = (ImageView) ToastUtils.findChildViewById(R.id.ivClose, view);
        if (ivClose != null) {
            id = 2131231140;
            if ((ImageView) ToastUtils.findChildViewById(2131231140, view) != null) {
                id = 2131231467;
                if ((TextView) ToastUtils.findChildViewById(2131231467, view) != null) {
                    id = R.id.btnConfirm;
                    TextView btnConfirm = (TextView) ToastUtils.findChildViewById(R.id.btnConfirm, view);
                    if (btnConfirm != null) {
                        return new OpenVipBinding((LinearLayout) view, ivClose, btnConfirm);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((OpenVipBinding) binding).ivClose.setOnClickListener(this);
        ((OpenVipBinding) binding).btnConfirm.setOnClickListener(this);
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
        int id = view.getId();
        // Either tap is ignored when no listener is set, and the dialog stays on screen.
        if (id == R.id.ivClose) { // 关闭

            if (listener != null) {

                listener.onCloseClick();
            }

        } else if (id == R.id.btnConfirm) { // 开通会员

            if (listener != null) {

                listener.onOpenVipClick();
            }

        }
    }

    // 设置 开通会员回调监听

    public void setOnOpenVipClickListener(OpenVipListener listener) {

        this.listener = listener;
    }


    /**
     * Callbacks for the two buttons, invoked directly from onClick with no change made to the
     * dialog beforehand.
     */
    public interface OpenVipListener {

        void onCloseClick(); // 关闭时

        void onOpenVipClick(); // 开通会员

    }

}
