package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_answer_picker: the root view and the child views its users touch.
 */
public final class ProfileViewModel implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView closeButton;
    public final RecyclerView answerList;

    public ProfileViewModel(FrameLayout rootView, ImageView closeButton, RecyclerView answerList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.answerList = answerList;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
