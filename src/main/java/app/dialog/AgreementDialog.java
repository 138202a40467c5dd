/*
 * Bottom-sheet agreement dialog built on BaseFragment. createBinding inflates the layout and
 * checks that its required children exist, loadData pins the dialog window to the bottom edge at
 * full width, and initListener wires the close, disagree and agree views. createBinding has to
 * succeed before initListener runs, because the listeners are set on views held by the binding it
 * returns.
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
import android.widget.TextView;

import app.base.BaseFragment;
import app.util.ToastUtils;
import databinding.AgreementBinding;
import app.dispatch.ClickDispatcher;
import app.util.WindowUtils;
import app.listener.ViewClickDispatcher;

public final class AgreementDialog extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    public OnAgreeClickListener agreeListener;

    @Override
    public final void loadData() {
        final Window window = getDialog().getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Width -1 is WindowManager.LayoutParams.MATCH_PARENT, so the window spans the screen
        // while gravity keeps it at the bottom.
        attributes.width = -1;
        WindowUtils.applyAttributes(window, attributes, 0);
    }

    /**
     * Each of the three click targets gets a dispatcher object that keeps a reference to this
     * dialog together with an int code.
     */
    @Override
    public final void initListener() {
        ((AgreementBinding) binding).ivClose.setOnClickListener(new ClickDispatcher(23, this));
        ((AgreementBinding) binding).tvDisagree.setOnClickListener(new app.listener.ClickDispatcher(19, this));
        ((AgreementBinding) binding).tvAgree.setOnClickListener(new ViewClickDispatcher(17, this));
    }

    public void setOnAgreeClickListener(OnAgreeClickListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater inflater, final ViewGroup parent) {
        View view = inflater.inflate(2131427449, parent, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names exactly that view. Lookups run in a fixed order and stop at the first miss.
        int id = 2131231092;
        ImageView ivClose = (ImageView) ToastUtils.findChildViewById(2131231092, view);
        if (ivClose != null) {
            id = 2131231166;
            // This child only has to exist; it is not kept in the binding.
            if (ToastUtils.findChildViewById(2131231166, view) != null) {
                id = 2131231522;
                TextView tvAgree = (TextView) ToastUtils.findChildViewById(2131231522, view);
                if (tvAgree != null) {
                    id = 2131231535;
                    TextView tvDisagree = (TextView) ToastUtils.findChildViewById(2131231535, view);
                    if (tvDisagree != null) {
                        id = 2131231713;
                        if (ToastUtils.findChildViewById(2131231713, view) != null) {
                            // The root is cast to FrameLayout, so the layout's top-level view must
                            // be one.
                            return new AgreementBinding((FrameLayout) view, ivClose, tvAgree, tvDisagree);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
    }

    public interface OnAgreeClickListener {
    }
}
