/*
 * Confirm handler for the clear dialog on the text conversion screen. Confirming empties the
 * content input field, and cancelling leaves it as it is.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import app.binding.ConvertBinding;

public final class TextClearListener implements ConfirmDialog.ChoiceListener {
    public final TextConvertActivity activity;

    public TextClearListener(TextConvertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int defaultCode = TextConvertActivity.DEFAULT_CODE;
        ((ConvertBinding) activity.binding).etContent.setText("");
    }

    @Override
    public void onCancel() {

    }
}
