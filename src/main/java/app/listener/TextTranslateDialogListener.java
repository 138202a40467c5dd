package app.listener;

import app.dialog.ConfirmDialog;

import com.elbeza.write.melonai.control.activity.TextTranslateActivity;
import app.databinding.TextTranslateBinding;

/**
 * Handles the clear-content prompt. Confirming empties the input (inputEdit), and cancelling leaves the text
 * as it is.
 */
public final class TextTranslateDialogListener implements ConfirmDialog.ChoiceListener {

    public final TextTranslateActivity activity;

    public TextTranslateDialogListener(TextTranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        int i = TextTranslateActivity.DEFAULT_FLAG;
        ((TextTranslateBinding) activity.binding).inputEdit.setText("");
    }
}
