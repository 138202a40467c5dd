/*
 * Bottom-sheet menu whose createBinding inflates a FrameLayout-rooted layout, checks five required
 * children in order and keeps three option rows in the binding. initListener gives each of the
 * three rows its own click handler built from this fragment, and a caller may store an
 * OnMoreClickListener through the setter; view and data setup do nothing.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.base.BaseBottomSheet;
import databinding.MoreDialogBinding;
import app.listener.ClickDispatcher;
import app.listener.ViewClickDispatcher;

public final class MoreDialogFragment extends BaseBottomSheet {
    public static final int DEFAULT_VALUE = 0;

    public OnMoreClickListener moreListener;

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2131427468, group, false);
        // i holds the id of the view being looked up, reported if it is missing
        int i = 2131231170;
        // Each lookup sets i first, so when one returns null the exception can name that view; two
        // of the five views are only checked for presence.
        LinearLayout firstOptionLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231170, view);
        if (firstOptionLayout != null) {
            i = 2131231175;
            if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231175, view) != null) {
                i = 2131231186;
                LinearLayout secondOptionLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231186, view);
                if (secondOptionLayout != null) {
                    i = 2131231222;
                    LinearLayout thirdOptionLayout = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231222, view);
                    if (thirdOptionLayout != null) {
                        i = 2131231234;
                        if ((LinearLayout) app.util.ToastUtils.findChildViewById(2131231234, view) != null) {
                            return new MoreDialogBinding((FrameLayout) view, firstOptionLayout, secondOptionLayout,
                                    thirdOptionLayout);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message carries the resource name of the view
        // that was missing.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initListener() {
        ((MoreDialogBinding) this.binding).thirdOptionLayout.setOnClickListener(new ViewClickDispatcher(24, this));
        ((MoreDialogBinding) this.binding).secondOptionLayout.setOnClickListener(new DialogClickHandler(this, 1));
        ((MoreDialogBinding) this.binding).firstOptionLayout.setOnClickListener(new ClickDispatcher(28, this));
    }

    /**
     * Replaces any earlier listener; passing null clears it.
     */
    public void setOnMoreClickListener(OnMoreClickListener clickListener) {
        this.moreListener = clickListener;
    }

    /**
     * Empty here, so it acts only as the type of moreListener.
     */
    public static interface OnMoreClickListener {
    }

    @Override
    public final void initView() {
    }

    @Override
    public final void initData() {
    }
}
