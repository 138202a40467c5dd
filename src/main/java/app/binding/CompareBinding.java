/*
 * Holds the text-compare screen's root and widgets. Twelve constructor views fill twenty-six
 * fields, so fourteen fields are second names for a view that is already held.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_text_compare: the root view and the child views its users touch.
 */
public final class CompareBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * compareInput, secondInput, etAfter and etOriginal all hold inputTwo.
     */
    public final EditText inputTwo;
    public final EditText compareInput;
    public final EditText secondInput;
    public final EditText etAfter;
    public final EditText etCompare;
    /**
     * firstInput, etBefore, inputEdit and etCompare all hold inputOne, so etCompare and
     * compareInput point to different boxes.
     */
    public final EditText inputOne;
    public final EditText firstInput;
    public final EditText etBefore;
    public final EditText etOriginal;
    public final EditText inputEdit;
    /**
     * contentLayout, resultLayout and layoutResult are one ConstraintLayout; a visibility change
     * made through any of these names applies to all of them.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout resultLayout;
    public final ConstraintLayout layoutResult;
    public final TextView clearButton;
    public final TextView actionButtonOne;
    public final TextView shareButton;
    /**
     * leftText and tvOriginalResult hold labelOne; rightText and tvCompareResult hold labelTwo.
     */
    public final TextView labelOne;
    public final TextView leftText;
    public final TextView tvOriginalResult;
    public final TextView labelTwo;
    public final TextView rightText;
    public final TextView tvCompareResult;
    /**
     * countTwo and countOne are separate views with no second names.
     */
    public final TextView countTwo;
    public final TextView countOne;
    public final TextView actionButtonTwo;

    /**
     * The two EditTexts sit side by side, with inputTwo passed before inputOne; swapping them
     * still compiles but moves every name listed above to the other box. The nine TextViews after
     * contentLayout form one run that can be swapped in the same silent way.
     */
    public CompareBinding(LinearLayout rootView, EditText inputTwo, EditText inputOne, ConstraintLayout contentLayout, TextView clearButton, TextView actionButtonOne, TextView shareButton, TextView labelOne, TextView labelTwo, TextView countTwo, TextView countOne, TextView actionButtonTwo) {
        this.rootView = rootView;
        this.inputTwo = inputTwo;
        this.compareInput = inputTwo;
        this.secondInput = inputTwo;
        this.etAfter = inputTwo;
        this.etCompare = inputOne;
        this.inputOne = inputOne;
        this.firstInput = inputOne;
        this.etBefore = inputOne;
        this.etOriginal = inputTwo;
        this.inputEdit = inputOne;
        this.contentLayout = contentLayout;
        this.resultLayout = contentLayout;
        this.layoutResult = contentLayout;
        this.clearButton = clearButton;
        this.actionButtonOne = actionButtonOne;
        this.shareButton = shareButton;
        this.labelOne = labelOne;
        this.leftText = labelOne;
        this.tvOriginalResult = labelOne;
        this.labelTwo = labelTwo;
        this.rightText = labelTwo;
        this.tvCompareResult = labelTwo;
        this.countTwo = countTwo;
        this.countOne = countOne;
        this.actionButtonTwo = actionButtonTwo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
