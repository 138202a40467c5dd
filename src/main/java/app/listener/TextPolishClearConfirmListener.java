/*
 * Dialog callback that empties the polish screen's input text on confirm. It writes through the
 * activity's binding, cast to TextPolishBinding.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dialog.ConfirmDialog;
import app.binding.TextPolishBinding;

/**
 * Confirm empties the polish input that TextPolishClearListener checked before showing the dialog.
 * Cancel leaves it untouched.
 */
public final class TextPolishClearConfirmListener implements ConfirmDialog.ChoiceListener {
    public final TextPolishActivity activity;

    public TextPolishClearConfirmListener(TextPolishActivity textPolishActivity) {
        this.activity = textPolishActivity;
    }

    @Override // app.dialog.ConfirmDialog.ChoiceListener
    public final void onCancel() {
    }

    @Override // app.dialog.ConfirmDialog.ChoiceListener
    public final void onConfirm() {
        // Typed as BaseActivity only to reach the binding field. Setting "" leaves an empty
        // editable field in place.
        BaseActivity textPolishActivity = this.activity;
        int i = TextPolishActivity.DEFAULT_INDEX;
        ((TextPolishBinding) textPolishActivity.binding).inputText.setText("");
    }
}
