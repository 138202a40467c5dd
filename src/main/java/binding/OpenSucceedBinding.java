package binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_open_succeed: the root view and the child views its users touch.
 */
public final class OpenSucceedBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnConfirm;

    public OpenSucceedBinding(LinearLayout rootView, TextView btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
