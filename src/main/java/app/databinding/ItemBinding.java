package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_before_text: the root view and the child views its users touch.
 */
public final class ItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView contentText;
    public final TextView countText;

    public ItemBinding(LinearLayout rootView, TextView contentText, TextView countText) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
