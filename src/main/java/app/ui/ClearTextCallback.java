/*
 * Holds one WriteFragment and, on confirm, writes an empty string into inputEdit through that
 * fragment's binding cast to TtsSettingBinding.
 */
package app.ui;

import app.binding.TtsSettingBinding;
import app.dialog.ConfirmDialog;

/**
 * Confirming clears WriteFragment's input field. Cancelling leaves its text unchanged.
 */
public final class ClearTextCallback implements ConfirmDialog.ChoiceListener {
    /**
     * Set once in the constructor.
     */
    public final WriteFragment owner;

    public ClearTextCallback(WriteFragment writeFragment) {
        this.owner = writeFragment;
    }

    @Override
    public void onConfirm() {
        ((TtsSettingBinding) this.owner.binding).inputEdit.setText("");
    }

    @Override
    public void onCancel() {
    }
}
