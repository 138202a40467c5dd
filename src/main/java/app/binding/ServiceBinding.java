package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_service: the root view and the child views its users touch.
 */
public final class ServiceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView copyButton;
    public final TextView wechatText;

    public ServiceBinding(ConstraintLayout rootView, TextView copyButton, TextView wechatText) {
        this.rootView = rootView;
        this.copyButton = copyButton;
        this.wechatText = wechatText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
