/*
 * Holds the about screen's inflated root and the views it reaches: a logo image, four row layouts
 * and a text view. Each is set once in the constructor and read through final public fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_about: the root view and the child views its users touch.
 */
public final class AboutActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView logoImage;
    public final RelativeLayout websiteLayout;
    public final RelativeLayout phoneLayout;
    public final RelativeLayout userAgreementLayout;
    public final RelativeLayout privacyLayout;
    public final TextView recordText;

    /**
     * Stores each view as given, with no lookup or null check. The caller must pass views from the
     * same inflated layout, in this order. Four of the parameters are RelativeLayouts, so a swap
     * among them still compiles.
     */
    public AboutActivityBinding(LinearLayout rootView, ImageView logoImage, RelativeLayout websiteLayout, RelativeLayout phoneLayout, RelativeLayout userAgreementLayout, RelativeLayout privacyLayout, TextView recordText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.websiteLayout = websiteLayout;
        this.phoneLayout = phoneLayout;
        this.userAgreementLayout = userAgreementLayout;
        this.privacyLayout = privacyLayout;
        this.recordText = recordText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
