/*
 * Keeps the root and child views of one inflated layout in final fields, among them an input
 * editor, a language image, an action row and several labels. The constructor does no lookups; it
 * stores its thirteen arguments and copies five of them into seven extra fields, giving twenty in
 * all.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_translate: the root view and the child views its users touch.
 */
public final class TextTranslateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout answerLayout;
    public final ConstraintLayout answerDescLayout;
    public final ConstraintLayout layoutAnswerDesc;
    public final ConstraintLayout answerTip;
    public final EditText inputEdit;
    public final EditText etContent;
    public final EditText etInput;
    public final ImageView imageView;
    public final ImageView ivCompanyIcon;
    public final ImageView languageImage;
    public final LinearLayout actionLayout;
    public final TextView companyNameText;
    public final TextView tvCompanyName;
    public final TextView startTranslateText;
    public final TextView targetLanguageText;
    public final TextView callText;
    public final TextView reviseText;
    public final TextView wordCountText;
    public final TextView tvWordCount;

    /**
     * Aliases: layoutAnswerDesc and answerTip get answerDescLayout, etContent and etInput get
     * inputEdit, ivCompanyIcon gets imageView, tvCompanyName gets companyNameText, and tvWordCount
     * gets wordCountText, so each group is one view. Six parameters are TextViews, so putting two
     * of them in the wrong order still compiles and binds the wrong view.
     */
    public TextTranslateBinding(LinearLayout rootView, ConstraintLayout answerLayout, ConstraintLayout answerDescLayout, EditText inputEdit, ImageView imageView, ImageView languageImage, LinearLayout actionLayout, TextView companyNameText, TextView startTranslateText, TextView targetLanguageText, TextView callText, TextView reviseText, TextView wordCountText) {
        this.rootView = rootView;
        this.answerLayout = answerLayout;
        this.answerDescLayout = answerDescLayout;
        this.layoutAnswerDesc = answerDescLayout;
        this.answerTip = answerDescLayout;
        this.inputEdit = inputEdit;
        this.etContent = inputEdit;
        this.etInput = inputEdit;
        this.imageView = imageView;
        this.ivCompanyIcon = imageView;
        this.languageImage = languageImage;
        this.actionLayout = actionLayout;
        this.companyNameText = companyNameText;
        this.tvCompanyName = companyNameText;
        this.startTranslateText = startTranslateText;
        this.targetLanguageText = targetLanguageText;
        this.callText = callText;
        this.reviseText = reviseText;
        this.wordCountText = wordCountText;
        this.tvWordCount = wordCountText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
