/*
 * Keeps a title EditText, a close ImageView, a TextView named image01 and a count TextView of a
 * dialog layout, with getRoot returning the FrameLayout root. Each field holds its own view.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout dialog_title_input: the root view and the child views its users touch.
 */
public final class TitleInputBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final EditText etTitle;
    public final ImageView ivClose;
    public final TextView image01;
    public final TextView txtCount;

    /**
     * image01 is typed as TextView, so without a cast only TextView methods are reachable through
     * it.
     */
    public TitleInputBinding(FrameLayout rootView, EditText etTitle, ImageView ivClose, TextView image01, TextView txtCount) {
        this.rootView = rootView;
        this.etTitle = etTitle;
        this.ivClose = ivClose;
        this.image01 = image01;
        this.txtCount = txtCount;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
