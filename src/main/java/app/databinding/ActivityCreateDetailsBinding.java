/*
 * Gathers the views of one layout and returns the LinearLayout root from getRoot. The views are a
 * header ConstraintLayout with images and a name, a back image, a content LinearLayout, a
 * status-bar View and several TextViews. Eleven constructor arguments fill twenty fields, so nine
 * fields are second names for a view passed once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_create_details: the root view and the child views its users touch.
 */
public final class ActivityCreateDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout answerLayout;
    public final ImageView companyImage;
    public final ImageView ivCompanyIcon;
    public final ImageView backImage;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final LinearLayout answerContainer;
    public final LinearLayout choiceContainer;
    public final LinearLayout fieldContainer;
    public final LinearLayout llOptions;
    public final LinearLayout tagContainer;
    public final View statusBarView;
    public final TextView companyNameText;
    public final TextView tvCompanyName;
    public final TextView submitButton;
    public final TextView createButton;
    public final TextView changeText;
    public final TextView tipView;
    public final TextView catNameText;

    /**
     * contentLayout stands behind five more names: answerContainer, choiceContainer,
     * fieldContainer, llOptions and tagContainer. Views added through any of them land in one
     * LinearLayout in the order they were added, and removeAllViews through one name empties them
     * all. ivCompanyIcon is companyImage, tvCompanyName is companyNameText, createButton is
     * submitButton and tipView is changeText. iconImage is its own view, not the company image.
     */
    public ActivityCreateDetailsBinding(LinearLayout rootView, ConstraintLayout answerLayout, ImageView companyImage, ImageView backImage, ImageView iconImage, LinearLayout contentLayout, View statusBarView, TextView companyNameText, TextView submitButton, TextView changeText, TextView catNameText) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.companyImage = companyImage;
        this.ivCompanyIcon = companyImage;
        this.backImage = backImage;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.answerContainer = contentLayout;
        this.choiceContainer = contentLayout;
        this.fieldContainer = contentLayout;
        this.llOptions = contentLayout;
        this.tagContainer = contentLayout;
        this.statusBarView = statusBarView;
        this.companyNameText = companyNameText;
        this.tvCompanyName = companyNameText;
        this.submitButton = submitButton;
        this.createButton = submitButton;
        this.changeText = changeText;
        this.tipView = changeText;
        this.catNameText = catNameText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
