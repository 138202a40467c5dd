/*
 * Holds a logo ImageView and the version and update TextViews of one layout, with getRoot
 * returning the LinearLayout root.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_version: the root view and the child views its users touch.
 */
public final class VersionActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView logoImage;
    public final TextView checkUpdateText;
    public final TextView updateButton;
    public final TextView versionText;

    /**
     * Four views fill five fields: updateButton is the same TextView as checkUpdateText. Text or a
     * listener set on either applies to that one view, and a listener set through one name
     * replaces a listener set through the other.
     */
    public VersionActivityBinding(LinearLayout rootView, ImageView logoImage, TextView checkUpdateText, TextView versionText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.checkUpdateText = checkUpdateText;
        this.updateButton = checkUpdateText;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
