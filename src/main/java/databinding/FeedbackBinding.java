/*
 * Holds the feedback screen's views: two text inputs, an image grid, three type tabs and a submit
 * text. Each is set once by the constructor.
 */
package databinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.elbeza.write.melonai.view.widget.FeedbackGridView;

/**
 * View binding for layout activity_feedback: the root view and the child views its users touch.
 */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText phoneInput;
    public final EditText contactInput;
    public final FeedbackGridView imageGrid;
    public final TextView typeTab1;
    public final TextView typeTab2;
    public final TextView typeTab3;
    public final TextView submitButton;

    /**
     * Two EditTexts and four TextViews arrive by position only. Swapping two of the same type
     * compiles but binds the wrong view to a name.
     */
    public FeedbackBinding(LinearLayout rootView, EditText phoneInput, EditText contactInput, FeedbackGridView imageGrid, TextView typeTab1, TextView typeTab2, TextView typeTab3, TextView submitButton) {
        this.rootView = rootView;
        this.phoneInput = phoneInput;
        this.contactInput = contactInput;
        this.imageGrid = imageGrid;
        this.typeTab1 = typeTab1;
        this.typeTab2 = typeTab2;
        this.typeTab3 = typeTab3;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
