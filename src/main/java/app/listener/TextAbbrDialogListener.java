/*
 * Clears the abbreviation screen's input field when the user confirms the choice dialog.
 * Cancelling does nothing, so the typed text stays.
 */
package app.listener;

import app.databinding.TextAbbrBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;

public final class TextAbbrDialogListener implements ConfirmDialog.ChoiceListener {
    public final TextAbbrActivity activity;

    public TextAbbrDialogListener(TextAbbrActivity textAbbrActivity) {
        this.activity = textAbbrActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // setText with an empty string replaces the whole field, so the cleared text cannot be
        // recovered from the view.
        TextAbbrActivity textAbbrActivity = this.activity;
        int i2 = TextAbbrActivity.DEFAULT_INDEX;
        ((TextAbbrBinding) textAbbrActivity.binding).inputEdit.setText("");
    }
}
