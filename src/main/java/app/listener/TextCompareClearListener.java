/*
 * Clears one of the text comparison screen's two inputs once the user confirms a dialog;
 * cancelling leaves both unchanged.
 */
package app.listener;

import app.binding.CompareBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextCompareActivity;

/**
 * The mode picks which input is cleared.
 */
public final class TextCompareClearListener implements ConfirmDialog.ChoiceListener {
    public final TextCompareActivity activity;
    public final int mode;

    public TextCompareClearListener(TextCompareActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {
        // Mode 1 clears the second input; any other value clears the first.
        if (mode == 1) {
            ((CompareBinding) activity.binding).secondInput.setText("");
        } else {
            ((CompareBinding) activity.binding).firstInput.setText("");
        }
    }
}
