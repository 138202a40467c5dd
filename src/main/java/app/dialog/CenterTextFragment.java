/*
 * Shows a centered, full-width dialog fragment. Its layout must contain three views, but the
 * binding keeps only the confirm text view, whose click goes to a ClickDispatcher with code 27.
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
import app.dispatch.ClickDispatcher;
import databinding.CenterTextBinding;
import app.util.WindowUtils;

public final class CenterTextFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each lookup stores its id in id before the check, so the thrown message names the first
        // missing view. For example, if the confirm view is found but the second view is not, the
        // message carries the second view's resource name.
        View view = inflater.inflate(2131427463, container, false);
        int id = 2131231631;
        TextView tvConfirm = (TextView) app.util.ToastUtils.findChildViewById(2131231631, view);
        if (tvConfirm != null) {
            id = 2131231691;
            // This view and the next are only checked for presence; the binding does not keep
            // them.
            if (app.util.ToastUtils.findChildViewById(2131231691, view) != null) {
                id = 2131231705;
                if (app.util.ToastUtils.findChildViewById(2131231705, view) != null) {
                    return new CenterTextBinding((LinearLayout) view, tvConfirm);
                }
            }
        }
        // Resolving the name lets the message show the view's resource name instead of the raw
        // number.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final void loadData() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        WindowUtils.applyAttributes(window, params, 0);
    }

    @Override
    public final void initListener() {
        ((CenterTextBinding) binding).tvConfirm.setOnClickListener(new ClickDispatcher(27,this));
    }

    @Override
    public final void initData() {

    }
}
