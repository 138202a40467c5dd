/*
 * Keeps three LinearLayout share options and the FrameLayout root of a dialog layout, one field
 * per view. getRoot returns that root for a caller to attach.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_share: the root view and the child views its users touch.
 */
public final class ShareBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LinearLayout llShareWechat;
    public final LinearLayout llShareImage;
    public final LinearLayout llShareLink;

    /**
     * The three option parameters have one type, so only their order decides which field gets
     * which view.
     */
    public ShareBinding(FrameLayout rootView, LinearLayout llShareWechat, LinearLayout llShareImage, LinearLayout llShareLink) {
        this.rootView = rootView;
        this.llShareWechat = llShareWechat;
        this.llShareImage = llShareImage;
        this.llShareLink = llShareLink;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
