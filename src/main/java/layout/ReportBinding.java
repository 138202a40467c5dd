/*
 * Holds activity_report's root LinearLayout and seven children (two EditTexts, a FeedbackGridView,
 * a RecyclerView and three TextViews) as final references set once by the constructor; getRoot
 * returns the root.
 */
package layout;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.FeedbackGridView;

/**
 * View binding for layout activity_report: the root view and the child views its users touch.
 */
public final class ReportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText descriptionEdit;
    public final EditText phoneEdit;
    public final FeedbackGridView imageGrid;
    public final RecyclerView tagRecycler;
    public final TextView descriptionCountText;
    public final TextView reasonText;
    /**
     * Declared as TextView, so only TextView members are reachable through it without a cast.
     */
    public final TextView submitButton;

    /**
     * Several parameters share a type, two EditTexts and three TextViews, so swapping, say,
     * phoneEdit and descriptionEdit still compiles; the caller's argument order must match this
     * one.
     */
    public ReportBinding(LinearLayout rootView, EditText descriptionEdit, EditText phoneEdit, FeedbackGridView imageGrid, RecyclerView tagRecycler, TextView descriptionCountText, TextView reasonText, TextView submitButton) {
        this.rootView = rootView;
        this.descriptionEdit = descriptionEdit;
        this.phoneEdit = phoneEdit;
        this.imageGrid = imageGrid;
        this.tagRecycler = tagRecycler;
        this.descriptionCountText = descriptionCountText;
        this.reasonText = reasonText;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
