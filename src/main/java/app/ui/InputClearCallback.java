/*
 * Answers AudioToTextFragment's clear-input confirmation: confirming empties the input text field,
 * and cancelling leaves it unchanged.
 */
package app.ui;

import app.databinding.AudioToTextBinding;
import app.dialog.ConfirmDialog;

public final class InputClearCallback implements ConfirmDialog.ChoiceListener {
    public final AudioToTextFragment owner;

    public @Override
    void onConfirm() {
        ((AudioToTextBinding) this.owner.binding).inputText.setText("");
    }

    public InputClearCallback(AudioToTextFragment audioToTextFragment) {
        this.owner = audioToTextFragment;
    }

    public @Override
    void onCancel() {
    }
}
