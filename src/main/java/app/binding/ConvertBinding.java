/*
 * Holds the text-convert screen's root and widgets. Twelve arguments fill seventeen fields, so
 * five fields reuse an argument under a second name.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_convert: the root view and the child views its users touch.
 */
public final class ConvertBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * answersLayout and descLayout are separate layouts, each from its own argument.
     */
    public final ConstraintLayout answersLayout;
    public final ConstraintLayout descLayout;
    /**
     * etContent and inputEdit hold inputText, so all three names read and write one text box.
     */
    public final EditText inputText;
    public final EditText etContent;
    public final EditText inputEdit;
    /**
     * ivCompanyIcon is this same ImageView; tvCompanyName below holds companyName and tvWordCount
     * holds countText.
     */
    public final ImageView iconView;
    public final ImageView ivCompanyIcon;
    public final ImageView copyButton;
    public final TextView companyName;
    public final TextView tvCompanyName;
    /**
     * The convert, export, copy-all and share buttons are plain TextViews, each with one name
     * only.
     */
    public final TextView convertButton;
    public final TextView exportButton;
    public final TextView copyAllButton;
    public final TextView shareButton;
    public final TextView countText;
    public final TextView tvWordCount;

    /**
     * Six TextViews come last in one run (companyName, convert, export, copyAll, share, count); a
     * swapped pair still compiles, so keep the order in step with the assignments.
     */
    public ConvertBinding(LinearLayout rootView, ConstraintLayout answersLayout, ConstraintLayout descLayout, EditText inputText, ImageView iconView, ImageView copyButton, TextView companyName, TextView convertButton, TextView exportButton, TextView copyAllButton, TextView shareButton, TextView countText) {
        this.rootView = rootView;
        this.answersLayout = answersLayout;
        this.descLayout = descLayout;
        this.inputText = inputText;
        this.etContent = inputText;
        this.inputEdit = inputText;
        this.iconView = iconView;
        this.ivCompanyIcon = iconView;
        this.copyButton = copyButton;
        this.companyName = companyName;
        this.tvCompanyName = companyName;
        this.convertButton = convertButton;
        this.exportButton = exportButton;
        this.copyAllButton = copyAllButton;
        this.shareButton = shareButton;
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
