/*
 * Holds the agreement dialog's root, a close icon and two text views. Each child is reachable
 * under two field names: closeButton, contentText and agreeButton are set from ivClose, tvAgree
 * and tvDisagree.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_user_agreement, fragment_agreement: the root view and the child views its users touch.
 */
public final class AgreementBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivClose;
    public final ImageView closeButton;
    public final TextView tvAgree;
    public final TextView contentText;
    public final TextView tvDisagree;
    public final TextView agreeButton;

    public AgreementBinding(FrameLayout rootView, ImageView ivClose, TextView tvAgree, TextView tvDisagree) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.closeButton = ivClose;
        this.tvAgree = tvAgree;
        this.contentText = tvAgree;
        this.tvDisagree = tvDisagree;
        // agreeButton holds the tvDisagree view, so a listener set through agreeButton is set on
        // that same view.
        this.agreeButton = tvDisagree;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
