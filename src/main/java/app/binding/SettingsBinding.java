/*
 * Holds six LinearLayout rows and one TextView of a settings layout, each in its own field with no
 * shared views, and returns the LinearLayout root from getRoot.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_settings: the root view and the child views its users touch.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout aboutLayout;
    public final LinearLayout cacheLayout;
    public final LinearLayout privacyLayout;
    public final LinearLayout logOffLayout;
    public final LinearLayout agreementLayout;
    public final LinearLayout versionLayout;
    public final TextView logoutText;

    /**
     * Seven of the eight parameters are LinearLayout, so a swapped argument still compiles and
     * then ties any later listener or text to the wrong row. Pass them in the declared order, from
     * aboutLayout to versionLayout.
     */
    public SettingsBinding(LinearLayout rootView, LinearLayout aboutLayout, LinearLayout cacheLayout, LinearLayout privacyLayout, LinearLayout logOffLayout, LinearLayout agreementLayout, LinearLayout versionLayout, TextView logoutText) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.cacheLayout = cacheLayout;
        this.privacyLayout = privacyLayout;
        this.logOffLayout = logOffLayout;
        this.agreementLayout = agreementLayout;
        this.versionLayout = versionLayout;
        this.logoutText = logoutText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
