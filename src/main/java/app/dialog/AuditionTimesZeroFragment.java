/*
 * Tells a non-member that today's preview attempts are used up, in a centered, full-width dialog.
 * initView reads the daily count from the "tts_limit" preference, defaulting to "10", and builds
 * the message. initListener sends the confirm click to a ViewClickDispatcher and the close click
 * to a ClickDispatcher, both built with this fragment.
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
import app.databinding.AuditionTimesZeroBinding;
import app.dispatch.ClickDispatcher;
import app.listener.ViewClickDispatcher;
import app.util.UserPrefs;
import app.util.WindowUtils;

public final class AuditionTimesZeroFragment extends BaseFragment {
    public static final int DEFAULT_TIMES = 0;
    public OnAuditionZeroClickListener auditionZeroListener;

    /**
     * 试听次数用完点击监听器
     */
    public interface OnAuditionZeroClickListener {
        void openVipPage();
    }

    /**
     * 设置试听次数用完点击监听器
     */
    public void setOnAuditionTimesZeroClickListener(OnAuditionZeroClickListener listener) {
        this.auditionZeroListener = listener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131427455, parent, false);
        // missingId always holds the ID being looked up, so the exception names the first required
        // view that is missing.
        int missingId = 2131231092;
        ImageView closeButton = (ImageView) app.util.ToastUtils.findChildViewById(2131231092, root);
        if (closeButton != null) {
            missingId = 2131231534;
            TextView messageText = (TextView) app.util.ToastUtils.findChildViewById(2131231534, root);
            if (messageText != null) {
                missingId = 2131231638;
                TextView confirmButton = (TextView) app.util.ToastUtils.findChildViewById(2131231638, root);
                if (confirmButton != null) {
                    missingId = 2131231705;
                    // The fourth view is only checked for presence and is not handed to
                    // AuditionTimesZeroBinding.
                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231705, root) != null) {
                        return new AuditionTimesZeroBinding((LinearLayout) root, closeButton, messageText, confirmButton);
                    }
                }
            }
        }
        // getResourceName turns the failing ID into a readable resource name for the exception.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The string is inserted without parsing. With the default the message embeds 10; a stored
        // "3" would embed 3.
        String content = UserPrefs.getStringPref(activity,"tts_limit", "10");
        ((AuditionTimesZeroBinding) binding).messageText.setText("非会员今日" + content + "次试听已用完");
    }

    @Override
    public final void loadData() {
        // The dialog must exist when loadData runs; CENTER gravity and MATCH_PARENT width give a
        // full-width window in the middle of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, layoutParams, 0);
    }

    @Override
    public final void initListener() {
        ((AuditionTimesZeroBinding) binding).confirmButton.setOnClickListener(new ViewClickDispatcher(19, this));

        ((AuditionTimesZeroBinding) binding).closeButton.setOnClickListener(new ClickDispatcher(25, this));
    }

    @Override
    public final void initData() {

    }

}
