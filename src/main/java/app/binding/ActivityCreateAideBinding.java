/*
 * Holds the root and child views of the aide-creation screen so its code can reach widgets through
 * fields. The constructor stores the eleven views it is given, and four more fields are filled
 * from those same arguments, so some widgets answer to two names.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_create_aide: the root view and the child views its users touch.
 */
public final class ActivityCreateAideBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText descriptionEdit;
    /**
     * Holds the same EditText as descEdit.
     */
    public final EditText nicknameInput;
    public final EditText descEdit;
    /**
     * Holds the same EditText as descriptionEdit, so text set through either name lands in one
     * box.
     */
    public final EditText descriptionInput;
    public final Group pickedGroup;
    public final ImageView addImage;
    /**
     * Holds the same Group as pickedGroup, so a visibility change made through either name affects
     * every view that Group references.
     */
    public final Group uploadPlaceholder;
    public final ImageView deleteImage;
    public final ImageView pickedImage;
    public final ConstraintLayout pickLayout;
    public final RecyclerView coverList;
    /**
     * Set from addImage, not from coverList, and typed as a plain View, so only View methods are
     * reachable through this field.
     */
    public final View coverRecycler;
    public final TextView submitButton;
    public final TextView guideText;

    /**
     * Arguments are positional and several share a type, such as the two EditTexts and the three
     * ImageViews, so a swapped pair still compiles but stores a different widget under each name.
     */
    public ActivityCreateAideBinding(LinearLayout rootView, EditText descriptionEdit, EditText descEdit, Group pickedGroup, ImageView addImage, ImageView deleteImage, ImageView pickedImage, ConstraintLayout pickLayout, RecyclerView coverList, TextView submitButton, TextView guideText) {
        this.rootView = rootView;
        this.descriptionEdit = descriptionEdit;
        this.nicknameInput = descEdit;
        this.descEdit = descEdit;
        this.descriptionInput = descriptionEdit;
        this.pickedGroup = pickedGroup;
        this.addImage = addImage;
        this.uploadPlaceholder = pickedGroup;
        this.deleteImage = deleteImage;
        this.pickedImage = pickedImage;
        this.pickLayout = pickLayout;
        this.coverList = coverList;
        this.coverRecycler = addImage;
        this.submitButton = submitButton;
        this.guideText = guideText;
    }

    /**
     * Narrows ViewBinding's View return to LinearLayout, so callers get the layout type without a
     * cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
