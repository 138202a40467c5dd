/*
 * Holds three EditText fields and a TextView named submitButton as final fields, filled once here,
 * plus the LinearLayout root that getRoot returns.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout activity_opinion: the root view and the child views its users touch.
 */
public final class OpinionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final EditText remarkInput;
    public final EditText contentInput;
    public final EditText titleInput;
    public final TextView submitButton;

    /**
     * The three EditText parameters share one type, so the compiler cannot catch a swapped order.
     * remarkInput, contentInput and titleInput must be passed exactly as declared, or the fields
     * will point at the wrong inputs.
     */
    public OpinionBinding(LinearLayout rootView, EditText remarkInput, EditText contentInput, EditText titleInput, TextView submitButton) {
        this.rootView = rootView;
        this.remarkInput = remarkInput;
        this.contentInput = contentInput;
        this.titleInput = titleInput;
        this.submitButton = submitButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
