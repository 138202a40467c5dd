package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_consumer: the root view and the child views its users touch.
 */
public final class ConsumerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView confirmText;

    public ConsumerBinding(LinearLayout rootView, TextView confirmText) {
        this.rootView = rootView;
        this.confirmText = confirmText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
