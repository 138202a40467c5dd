/*
 * Tells a non-member how many characters of a preview they may listen to, in a centered,
 * full-width dialog. initView reads the limit from the "audition_number" preference, falling back
 * to "100", and writes it into limitText. initListener hands the confirm and close clicks to two
 * dispatcher objects built with this fragment. The stored value is inserted as text and never
 * parsed, so whatever string is saved is shown as it is.
 */
package app.dialog;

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
import app.databinding.AuditionNumBinding;
import app.dispatch.ClickDispatcher;
import app.util.UserPrefs;
import app.util.WindowUtils;

public final class AuditionNumFragment extends BaseFragment {
    public OnAuditionNumClickListener auditionNumListener;

    /**
     * 试听次数提示点击监听器
     */
    public interface OnAuditionNumClickListener {
        // 暂无接口方法
    }

    /**
     * 设置试听次数提示点击监听器
     */
    public void setOnAuditionNumClickListener(OnAuditionNumClickListener listener) {
        this.auditionNumListener = listener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427454, parent, false);
        // missingId always holds the ID being checked, so when a lookup returns null the exception
        // names that exact view.
        int missingId = 2131231092;
        ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
        if (closeButton != null) {
            missingId = 2131231534;
            TextView limitText = (TextView) app.util.ToastUtils.findChildViewById(2131231534, root);
            if (limitText != null) {
                missingId = 2131231638;
                TextView confirmButton = (TextView) app.util.ToastUtils.findChildViewById(2131231638, root);
                if (confirmButton != null) {
                    missingId = 2131231705;
                    // The fourth view only has to exist; AuditionNumBinding receives the root, the
                    // close button, the limit text and the confirm button.
                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231705, root) != null) {
                        return new AuditionNumBinding((LinearLayout) root, closeButton, limitText, confirmButton);
                    }
                }
            }
        }
        // getResourceName converts the failing ID into its resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The value is read as a string preference. With the default, the message embeds 100; a
        // stored "50" would embed 50.
        String audition = UserPrefs.getStringPref(activity,"audition_number", "100");
        ((AuditionNumBinding) binding).limitText.setText("非会员只可试听前" + audition + "字");
    }

    @Override
    public final void loadData() {
        // The dialog must exist when loadData runs; it is centered at full screen width.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, layoutParams, 0);
    }

    @Override
    public final void initListener() {
        ((AuditionNumBinding) binding).confirmButton.setOnClickListener(new ClickDispatcher(24, this));

        ((AuditionNumBinding) binding).closeButton.setOnClickListener(new app.listener.ClickDispatcher(22, this));
    }

    @Override
    public final void initData() {

    }
}
