/*
 * Holds the root FrameLayout and four child views of the privacy dialog. getRoot returns the root
 * exactly as it was passed in, so callers can reach every view through one object.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_privacy: the root view and the child views its users touch.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivClose;
    public final TextView tvAgree;
    public final TextView tvDeclare;
    public final TextView tvDisagree;

    /**
     * Stores each reference as given, with no null check, so a missing child only fails when a
     * caller touches it.
     */
    public PrivacyDialogBinding(FrameLayout rootView, ImageView ivClose, TextView tvAgree, TextView tvDeclare, TextView tvDisagree) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvAgree = tvAgree;
        this.tvDeclare = tvDeclare;
        this.tvDisagree = tvDisagree;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
