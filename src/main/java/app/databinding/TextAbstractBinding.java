/*
 * Keeps the root and child views of one inflated layout in final fields, with several views
 * reachable under more than one name. The constructor performs no lookups and only stores and
 * copies its eleven arguments.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_abstract: the root view and the child views its users touch.
 */
public final class TextAbstractBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout descLayout;
    public final ConstraintLayout answerDescView;
    public final EditText inputText;
    public final EditText etContent;
    public final EditText inputEdit;
    public final ImageView iconView;
    public final ImageView ivCompanyIcon;
    public final ImageView submitIcon;
    public final TextView refreshButton;
    public final TextView companyNameText;
    public final TextView tvCompanyName;
    public final TextView nextButton;
    public final TextView backButton;
    public final TextView countText;
    public final TextView tvWordCount;

    /**
     * Eleven arguments fill seventeen fields: answerDescView gets descLayout, etContent and
     * inputEdit get inputText, ivCompanyIcon gets iconView, tvCompanyName gets companyNameText,
     * and tvWordCount gets countText, so each group names one view. Five of the arguments are
     * TextViews, so passing them out of order compiles but binds the wrong view.
     */
    public TextAbstractBinding(LinearLayout rootView, ConstraintLayout answerLayout, ConstraintLayout descLayout, EditText inputText, ImageView iconView, ImageView submitIcon, TextView refreshButton, TextView companyNameText, TextView nextButton, TextView backButton, TextView countText) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.descLayout = descLayout;
        this.answerDescView = descLayout;
        this.inputText = inputText;
        this.etContent = inputText;
        this.inputEdit = inputText;
        this.iconView = iconView;
        this.ivCompanyIcon = iconView;
        this.submitIcon = submitIcon;
        this.refreshButton = refreshButton;
        this.companyNameText = companyNameText;
        this.tvCompanyName = companyNameText;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.countText = countText;
        this.tvWordCount = countText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
