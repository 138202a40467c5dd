/*
 * Answers a confirm dialog for a TextContinueActivity by acting on that activity's bound input
 * field, and keeps no state of its own.
 */
package app.listener;

import app.binding.ContinueBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;

/**
 * Confirming clears the continuation input field, and cancelling leaves it unchanged.
 */
public final class TextContinueDialogListener implements ConfirmDialog.ChoiceListener {
    public final TextContinueActivity activity;

    public TextContinueDialogListener(TextContinueActivity textContinueActivity) {
        this.activity = textContinueActivity;
    }

    /**
     * Sets etInput to the empty string and changes no other field, so only the text shown in the
     * input is reset.
     */
    @Override
    public final void onConfirm() {
        TextContinueActivity textContinueActivity = this.activity;
        int i = TextContinueActivity.DEFAULT_COUNT;
        ((ContinueBinding) textContinueActivity.binding).etInput.setText("");
    }

    @Override
    public final void onCancel() {
    }
}
