package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_income: the root view and the child views its users touch.
 */
public final class IncomeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public IncomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
