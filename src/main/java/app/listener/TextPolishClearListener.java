/*
 * Handles three buttons on the polish screen, split by mode. One is a clear button that asks
 * through ConfirmDialog before anything is erased. The other two each record a type code in the
 * activity and refresh the selection.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.control.activity.TextPolishActivity;

import app.dialog.ConfirmDialog;
import app.binding.TextPolishBinding;

/**
 * Mode 0 asks before clearing the polish input. Mode 1 selects type "2" and any other mode type
 * "5".
 */
public final class TextPolishClearListener implements View.OnClickListener {
    public final int mode;
    public final TextPolishActivity activity;

    public TextPolishClearListener(TextPolishActivity textPolishActivity, int i) {
        this.mode = i;
        this.activity = textPolishActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextPolishActivity textPolishActivity = this.activity;
                int i = TextPolishActivity.DEFAULT_INDEX;
                String obj = ((TextPolishBinding) textPolishActivity.binding).inputText.getText().toString();
                textPolishActivity.lastInput = obj;
                // lastInput is updated even when empty, but empty input shows no dialog.
                if (TextUtils.isEmpty(obj)) {
                    return;
                }
                // The dialog is built on the activity's self context. Its title and message are
                // plain fields, so they must be set before show is called.
                ConfirmDialog confirmDialog = new ConfirmDialog(textPolishActivity.self);
                confirmDialog.titleText = "\u63d0\u793a";
                confirmDialog.messageText = "\u786e\u5b9a\u6e05\u7a7a\u5185\u5bb9\uff1f";
                // The text is cleared only by this listener's onConfirm, never here.
                confirmDialog.setOnClickBottomListener(new TextPolishClearConfirmListener(textPolishActivity));
                confirmDialog.show();
                return;
            case 1:
                TextPolishActivity textPolishActivity2 = this.activity;
                // The field and the argument to updateSelection carry the same code. Changing one
                // without the other would leave them out of step.
                textPolishActivity2.selectedType = "2";
                textPolishActivity2.updateSelection("2");
                return;
            // Every mode other than 0 and 1, negatives included, lands here and selects "5".
            default:
                TextPolishActivity textPolishActivity3 = this.activity;
                textPolishActivity3.selectedType = "5";
                textPolishActivity3.updateSelection("5");
                return;
        }
    }
}
