package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_exchange_vip: the root view and the child views its users touch.
 */
public final class ExchangeVipBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText input;
    public final TextView submitButton;

    public ExchangeVipBinding(LinearLayout rootView, EditText input, TextView submitButton) {
        this.rootView = rootView;
        this.input = input;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
