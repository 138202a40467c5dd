/*
 * Collects the views of one layout and returns the LinearLayout root from getRoot. The views are
 * two ConstraintLayout sections, a single EditText, two ImageViews and five TextViews. Eleven
 * constructor arguments fill eighteen fields, because several fields are extra names for a view
 * that another field already holds.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_expand: the root view and the child views its users touch.
 */
public final class TextExpandBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout answerDescLayout;
    public final ConstraintLayout answerDesc;
    public final EditText contentEdit;
    public final EditText contentInput;
    public final EditText inputEdit;
    public final EditText etContent;
    public final ImageView iconImage;
    public final ImageView ivCompanyIcon;
    public final ImageView actionIcon;
    public final TextView companyNameText;
    public final TextView tvCompanyName;
    public final TextView optionText;
    public final TextView submitText;
    public final TextView actionText;
    public final TextView wordCountText;
    public final TextView tvWordCount;

    /**
     * The aliases are set here. answerDesc is answerDescLayout. contentInput, inputEdit and
     * etContent are contentEdit. ivCompanyIcon is iconImage, tvCompanyName is companyNameText and
     * tvWordCount is wordCountText. A count written through tvWordCount and one written through
     * wordCountText land in the same TextView, so only the last write is shown.
     */
    public TextExpandBinding(LinearLayout rootView, ConstraintLayout answerLayout, ConstraintLayout answerDescLayout, EditText contentEdit, ImageView iconImage, ImageView actionIcon, TextView companyNameText, TextView optionText, TextView submitText, TextView actionText, TextView wordCountText) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.answerDescLayout = answerDescLayout;
        this.answerDesc = answerDescLayout;
        this.contentEdit = contentEdit;
        this.contentInput = contentEdit;
        this.inputEdit = contentEdit;
        this.etContent = contentEdit;
        this.iconImage = iconImage;
        this.ivCompanyIcon = iconImage;
        this.actionIcon = actionIcon;
        this.companyNameText = companyNameText;
        this.tvCompanyName = companyNameText;
        this.optionText = optionText;
        this.submitText = submitText;
        this.actionText = actionText;
        this.wordCountText = wordCountText;
        this.tvWordCount = wordCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
