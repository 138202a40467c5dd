/*
 * Gathers the views of one screen into final fields, and getRoot returns the LinearLayout root.
 * The views are two ConstraintLayout rows with check icons, one text input and four TextView
 * labels. The constructor takes ten views but fills fourteen fields: the two library-option fields
 * are the same ImageViews as the check icons, and three EditText fields share one input.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_sensitive_check: the root view and the child views its users touch.
 */
public final class SensitiveCheckBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout firstLayout;
    public final ImageView firstLibraryOption;
    public final ConstraintLayout secondLayout;
    public final ImageView secondLibraryOption;
    public final EditText contentEdit;
    public final EditText etContent;
    public final EditText inputEdit;
    public final ImageView firstCheckIcon;
    public final ImageView secondCheckIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView countText;

    /**
     * firstLibraryOption is firstCheckIcon and secondLibraryOption is secondCheckIcon, while
     * contentEdit, etContent and inputEdit all hold contentEdit. Changing an option image through
     * either name changes the one icon, and text read through any of the three input fields is
     * always identical.
     */
    public SensitiveCheckBinding(LinearLayout rootView, ConstraintLayout firstLayout, ConstraintLayout secondLayout, EditText contentEdit, ImageView firstCheckIcon, ImageView secondCheckIcon, TextView firstText, TextView secondText, TextView thirdText, TextView countText) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.firstLibraryOption = firstCheckIcon;
        this.secondLayout = secondLayout;
        this.secondLibraryOption = secondCheckIcon;
        this.contentEdit = contentEdit;
        this.etContent = contentEdit;
        this.inputEdit = contentEdit;
        this.firstCheckIcon = firstCheckIcon;
        this.secondCheckIcon = secondCheckIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.countText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
