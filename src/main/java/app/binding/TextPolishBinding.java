/*
 * Holds the views of one layout and returns the LinearLayout root from getRoot. The views are a
 * text input, a header section with an icon, an arrow and name labels, five type buttons, an
 * action button, a clear button and a count label. Sixteen constructor arguments fill twenty-one
 * fields. answerDescView, contentEdit, inputEdit, companyIconImage and wordCountText repeat views
 * that other fields already hold.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_polish: the root view and the child views its users touch.
 */
public final class TextPolishBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout companyContainer;
    public final ConstraintLayout descLayout;
    public final ConstraintLayout answerDescView;
    public final EditText inputText;
    public final EditText contentEdit;
    public final EditText inputEdit;
    public final ImageView imageView;
    public final ImageView companyIconImage;
    public final ImageView companyArrow;
    public final TextView companyNameText;
    public final TextView companyAction;
    public final TextView typeFiveButton;
    public final TextView typeFourButton;
    public final TextView typeOneButton;
    public final TextView actionButton1;
    public final TextView clearButton;
    public final TextView typeThreeButton;
    public final TextView typeTwoButton;
    public final TextView countText;
    public final TextView wordCountText;

    /**
     * The seven button parameters are all TextView and come in a scattered order: five, four, one,
     * then the action and clear buttons, then three and two. The compiler accepts any order of
     * them, so callers must follow this signature exactly.
     */
    public TextPolishBinding(LinearLayout rootView, ConstraintLayout companyContainer, ConstraintLayout descLayout, EditText inputText, ImageView imageView, ImageView companyArrow, TextView companyNameText, TextView companyAction, TextView typeFiveButton, TextView typeFourButton, TextView typeOneButton, TextView actionButton1, TextView clearButton, TextView typeThreeButton, TextView typeTwoButton, TextView countText) {
        this.rootView = rootView;
        this.companyContainer = companyContainer;
        this.descLayout = descLayout;
        this.answerDescView = descLayout;
        this.inputText = inputText;
        this.contentEdit = inputText;
        this.inputEdit = inputText;
        this.imageView = imageView;
        this.companyIconImage = imageView;
        this.companyArrow = companyArrow;
        this.companyNameText = companyNameText;
        this.companyAction = companyAction;
        this.typeFiveButton = typeFiveButton;
        this.typeFourButton = typeFourButton;
        this.typeOneButton = typeOneButton;
        this.actionButton1 = actionButton1;
        this.clearButton = clearButton;
        this.typeThreeButton = typeThreeButton;
        this.typeTwoButton = typeTwoButton;
        this.countText = countText;
        // countText and wordCountText are one TextView, so a count set through either replaces the
        // other.
        this.wordCountText = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
