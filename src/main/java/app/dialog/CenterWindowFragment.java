/*
 * Shows a centered, full-width dialog fragment built on a FrameLayout layout. Three views must
 * exist, but only the confirm text view is kept, and tapping it goes through a ViewClickDispatcher
 * with code 21.
 */
package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.base.BaseFragment;
import app.listener.ViewClickDispatcher;
import databinding.SensitiveResultViewModel;
import app.util.WindowUtils;

public final class CenterWindowFragment extends BaseFragment {

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427462, container, false);
        // id always holds the id being looked up, so the NullPointerException below names the
        // first view missing from the inflated layout, checked in the order written.
        int id = 2131231556;
        if (app.util.ToastUtils.findChildViewById(2131231556, view) != null) {
            id = 2131231697;
            TextView tvConfirm = (TextView) app.util.ToastUtils.findChildViewById(2131231697, view);
            if (tvConfirm != null) {
                id = 2131231713;
                if (app.util.ToastUtils.findChildViewById(2131231713, view) != null) {
                    // The root is cast to FrameLayout, so the layout's root must be one, or a
                    // ClassCastException is thrown.
                    return new SensitiveResultViewModel((FrameLayout) view, tvConfirm);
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
        ((SensitiveResultViewModel) binding).tvConfirm.setOnClickListener(new ViewClickDispatcher(21, this));
    }

    @Override
    public final void initData() {

    }
}
