package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_log_off: the root view and the child views its users touch.
 */
public final class LogOffBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout logOffLayout;

    public LogOffBinding(LinearLayout rootView, LinearLayout logOffLayout) {
        this.rootView = rootView;
        this.logOffLayout = logOffLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
