/*
 * Clears the text-modify screen's input field when the user confirms the choice dialog. Cancelling
 * leaves the field untouched.
 */
package app.listener;

import app.databinding.TextModifyBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;

public final class TextModifyDialogListener implements ConfirmDialog.ChoiceListener {
    public final TextModifyActivity activity;

    public TextModifyDialogListener(TextModifyActivity textModifyActivity) {
        this.activity = textModifyActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // The whole input is replaced with an empty string. No other state of the activity is
        // reset here.
        TextModifyActivity textModifyActivity = this.activity;
        int i2 = TextModifyActivity.DEFAULT_INDEX;
        ((TextModifyBinding) textModifyActivity.binding).inputEdit.setText("");
    }
}
