/*
 * Serves two different layouts: one constructor takes a FrameLayout root with close, status,
 * amount and time views, the other a LinearLayout root with confirm, title and message views. Each
 * constructor sets the fields that belong to the other layout to null, so callers must know which
 * one built the binding before touching a field.
 */
package app.databinding;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_withdraw_status, dialog_withdraw_status: the root view and the child views its users touch.
 */
public final class WithdrawStatusBinding implements ViewBinding {
    /**
     * Typed ViewGroup because the two constructors take different root classes; getRoot returns it
     * the same way.
     */
    public final ViewGroup rootView;
    public final ImageView closeImage;
    public final ImageView statusImage;
    public final TextView reviewHintText;
    public final TextView descText;
    public final TextView amountText;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView confirmText;
    public final TextView titleText;
    public final TextView messageText;

    /**
     * statusImage is the only child field both constructors set; here confirmText, titleText and
     * messageText stay null.
     */
    public WithdrawStatusBinding(FrameLayout rootView, ImageView closeImage, ImageView statusImage, TextView reviewHintText, TextView descText, TextView amountText, TextView statusText, TextView timeText) {
        this.rootView = rootView;
        this.closeImage = closeImage;
        this.statusImage = statusImage;
        this.reviewHintText = reviewHintText;
        this.descText = descText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.confirmText = null;
        this.titleText = null;
        this.messageText = null;
    }

    /**
     * closeImage, reviewHintText, descText, amountText, statusText and timeText are null for a
     * binding built here.
     */
    public WithdrawStatusBinding(LinearLayout rootView, ImageView statusImage, TextView confirmText, TextView titleText, TextView messageText) {
        this.rootView = rootView;
        this.statusImage = statusImage;
        this.confirmText = confirmText;
        this.titleText = titleText;
        this.messageText = messageText;
        this.closeImage = null;
        this.reviewHintText = null;
        this.descText = null;
        this.amountText = null;
        this.statusText = null;
        this.timeText = null;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }
}
