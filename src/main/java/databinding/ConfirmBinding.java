/*
 * Holds the word-count dialog's views: a number input, an auto row with its check image, a close
 * icon, a parameter list and a confirm text.
 */
package databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_num_words: the root view and the child views its users touch.
 */
public final class ConfirmBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText etNum;
    public final ImageView ivAutoCheck;
    public final ImageView defaultCheck;
    public final ImageView customLayout;
    public final ImageView ivClose;
    public final LinearLayout llAuto;
    public final RecyclerView rvParams;
    public final TextView tvConfirm;

    /**
     * ivAutoCheck is stored three times, as ivAutoCheck, defaultCheck and customLayout. All three
     * fields point at one ImageView, and a change through any of them shows under the others.
     */
    public ConfirmBinding(FrameLayout rootView, EditText etNum, ImageView ivAutoCheck, ImageView ivClose, LinearLayout llAuto, RecyclerView rvParams, TextView tvConfirm) {
        this.rootView = rootView;
        this.etNum = etNum;
        this.ivAutoCheck = ivAutoCheck;
        this.defaultCheck = ivAutoCheck;
        this.customLayout = ivAutoCheck;
        this.ivClose = ivClose;
        this.llAuto = llAuto;
        this.rvParams = rvParams;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
