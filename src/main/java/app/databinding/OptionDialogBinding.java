/*
 * Keeps the root, a check image, a close image, a row container, a list and a confirm label of one
 * inflated layout in final fields.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_tone_select: the root view and the child views its users touch.
 */
public final class OptionDialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivDefaultCheck;
    public final ImageView defaultCheck;
    public final ImageView customLayout;
    public final ImageView ivClose;
    public final LinearLayout llDefault;
    public final RecyclerView rvTones;
    public final TextView tvConfirm;

    /**
     * Six arguments fill eight fields: defaultCheck and customLayout both receive ivDefaultCheck,
     * so all three are the same ImageView and hiding or tinting one affects all.
     */
    public OptionDialogBinding(FrameLayout rootView, ImageView ivDefaultCheck, ImageView ivClose, LinearLayout llDefault, RecyclerView rvTones, TextView tvConfirm) {
        this.rootView = rootView;
        this.ivDefaultCheck = ivDefaultCheck;
        this.defaultCheck = ivDefaultCheck;
        this.customLayout = ivDefaultCheck;
        this.ivClose = ivClose;
        this.llDefault = llDefault;
        this.rvTones = rvTones;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
