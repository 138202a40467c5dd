/*
 * Handles three buttons of the text modification screen, with the mode given at construction
 * choosing the action. Mode 0 asks before clearing: only for non-empty input it opens a
 * ConfirmDialog whose bottom buttons go to a TextModifyDialogListener built on the activity. Mode
 * 1 sets selectedType to "2" and any other mode to "5", passing the same value to updateSelection.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.TextModifyBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextModifyActivity;

public final class TextModifyClearListener implements View.OnClickListener {
    public final TextModifyActivity activity;
    public final int mode;

    public TextModifyClearListener(TextModifyActivity textModifyActivity, int mode) {
        this.mode = mode;
        this.activity = textModifyActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextModifyActivity textModifyActivity = this.activity;
                int i2 = TextModifyActivity.DEFAULT_INDEX;
                String input = ((TextModifyBinding) textModifyActivity.binding).inputEdit.getText().toString();
                // lastInput is set before the empty check, so it is overwritten even with an empty
                // string.
                textModifyActivity.lastInput = input;
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // The title and message are set as fields on the dialog before show is called.
                ConfirmDialog confirmDialog = new ConfirmDialog(textModifyActivity.self);
                confirmDialog.titleText = "\u63d0\u793a";
                confirmDialog.messageText = "\u786e\u5b9a\u6e05\u7a7a\u5185\u5bb9\uff1f";
                confirmDialog.setOnClickBottomListener(new TextModifyDialogListener(textModifyActivity));
                confirmDialog.show();
                return;
            case 1:
                TextModifyActivity textModifyActivity2 = this.activity;
                textModifyActivity2.selectedType = "2";
                textModifyActivity2.updateSelection("2");
                return;
            // Every mode other than 0 and 1 lands here and selects "5".
            default:
                TextModifyActivity textModifyActivity3 = this.activity;
                textModifyActivity3.selectedType = "5";
                textModifyActivity3.updateSelection("5");
                return;
        }
    }
}
