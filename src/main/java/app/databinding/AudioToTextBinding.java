/*
 * Wraps an audio-to-text screen's views; one EditText is stored under three names, inputEdit,
 * inputText and etUrl, so all three reach the same input.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout fragment_audio_to_text: the root view and the child views its users touch.
 */
public final class AudioToTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText inputEdit;
    public final EditText inputText;
    public final EditText etUrl;
    public final TextView sourceTextView;
    public final TextView actionTextView;

    /**
     * Four views fill six fields; text set through etUrl is what inputEdit and inputText then
     * read.
     */
    public AudioToTextBinding(ConstraintLayout rootView, EditText inputEdit, TextView sourceTextView, TextView actionTextView) {
        this.rootView = rootView;
        this.inputEdit = inputEdit;
        this.inputText = inputEdit;
        this.etUrl = inputEdit;
        this.sourceTextView = sourceTextView;
        this.actionTextView = actionTextView;
    }

    /**
     * Returns the ConstraintLayout root as given.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
