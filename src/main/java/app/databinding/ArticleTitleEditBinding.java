/*
 * Keeps the title-editing views, a FrameLayout root, title EditText, close ImageView and confirm
 * and counter TextViews, in final fields set once by the constructor.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_article_title_edit: the root view and the child views its users touch.
 */
public final class ArticleTitleEditBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText titleEdit;
    public final ImageView closeButton;
    public final TextView confirmButton;
    public final TextView counterText;

    /**
     * Arguments are stored by name as passed; no view lookup happens here.
     */
    public ArticleTitleEditBinding(FrameLayout rootView, EditText titleEdit, ImageView closeButton, TextView confirmButton, TextView counterText) {
        this.rootView = rootView;
        this.titleEdit = titleEdit;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.counterText = counterText;
    }

    /**
     * Returns the FrameLayout type itself, so no cast is needed.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
