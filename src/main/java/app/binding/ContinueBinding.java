/*
 * Holds the text-continue screen's root and widgets. Eleven arguments fill nineteen fields, and
 * the extra eight are second names for views that are already held.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_continue: the root view and the child views its users touch.
 */
public final class ContinueBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout answersLayout;
    /**
     * layoutAnswerDesc and answerTip are this same descLayout, so a visibility change made through
     * any of the three names shows for all of them.
     */
    public final ConstraintLayout descLayout;
    public final ConstraintLayout layoutAnswerDesc;
    public final ConstraintLayout answerTip;
    /**
     * etContent, etInput and inputEdit all hold inputText, so text read through any of them comes
     * from one box.
     */
    public final EditText inputText;
    public final EditText etContent;
    public final EditText etInput;
    public final EditText inputEdit;
    /**
     * ivCompanyIcon is this same ImageView; tvCompanyName below holds companyName.
     */
    public final ImageView iconView;
    public final ImageView ivCompanyIcon;
    public final ImageView copyButton;
    public final TextView companyName;
    public final TextView tvCompanyName;
    public final TextView submitButton;
    public final TextView nextButton;
    public final TextView answerButton;
    /**
     * tvWordCount is this same TextView, so a count set through either name appears in one place.
     */
    public final TextView countText;
    public final TextView tvWordCount;

    /**
     * The five TextViews arrive in one run (companyName, submit, next, answer, count), so a
     * swapped pair still compiles; keep the order matched to the assignments below.
     */
    public ContinueBinding(LinearLayout rootView, ConstraintLayout answersLayout, ConstraintLayout descLayout, EditText inputText, ImageView iconView, ImageView copyButton, TextView companyName, TextView submitButton, TextView nextButton, TextView answerButton, TextView countText) {
        this.rootView = rootView;
        this.answersLayout = answersLayout;
        this.descLayout = descLayout;
        this.layoutAnswerDesc = descLayout;
        this.answerTip = descLayout;
        this.inputText = inputText;
        this.etContent = inputText;
        this.etInput = inputText;
        this.inputEdit = inputText;
        this.iconView = iconView;
        this.ivCompanyIcon = iconView;
        this.copyButton = copyButton;
        this.companyName = companyName;
        this.tvCompanyName = companyName;
        this.submitButton = submitButton;
        this.nextButton = nextButton;
        this.answerButton = answerButton;
        this.countText = countText;
        this.tvWordCount = countText;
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
