/*
 * Holds the views of one inflated layout in final fields so callers reach them without lookups,
 * and getRoot hands back the outer LinearLayout. The constructor takes seven views but fills
 * fifteen fields, so several fields are second names for one view object.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.PrinterEditText;

/**
 * View binding for layout counterfeit_fragment: the root view and the child views its users touch.
 */
public final class CounterfeitBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout layout;
    public final ConstraintLayout errorView;
    public final PrinterEditText editText;
    public final PrinterEditText streamView;
    public final PrinterEditText inputEdit;
    public final PrinterEditText resultText;
    public final PrinterEditText etResult;
    public final TextView tvLeft;
    public final TextView feedbackView;
    public final TextView middleView;
    public final TextView statusView;
    public final TextView tvWordCount;
    public final TextView tvRight;
    public final TextView feedbackButton;

    /**
     * The aliases are set here. errorView is layout. streamView, inputEdit, resultText and
     * etResult are all editText. feedbackView is tvLeft, statusView is middleView and
     * feedbackButton is tvRight. Text or a listener set through any of these names changes the one
     * shared view, and a click listener set through one name replaces a listener set earlier
     * through another.
     */
    public CounterfeitBinding(LinearLayout rootView, ConstraintLayout layout, PrinterEditText editText, TextView tvLeft, TextView middleView, TextView tvWordCount, TextView tvRight) {
        this.rootView = rootView;
        this.layout = layout;
        this.errorView = layout;
        this.editText = editText;
        this.streamView = editText;
        this.inputEdit = editText;
        this.resultText = editText;
        this.etResult = editText;
        this.tvLeft = tvLeft;
        this.feedbackView = tvLeft;
        this.middleView = middleView;
        this.statusView = middleView;
        this.tvWordCount = tvWordCount;
        this.tvRight = tvRight;
        this.feedbackButton = tvRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
