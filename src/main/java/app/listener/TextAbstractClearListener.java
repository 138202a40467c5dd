/*
 * Dialog callback that empties the abstract screen's input text when the user confirms. It keeps a
 * reference to the activity and writes through its binding.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.dialog.ConfirmDialog;
import app.databinding.TextAbstractBinding;

/**
 * Confirm empties the same input the abstract request reads from. Cancel leaves it untouched.
 */
public final class TextAbstractClearListener implements ConfirmDialog.ChoiceListener {
    public final TextAbstractActivity activity;

    public TextAbstractClearListener(TextAbstractActivity textAbstractActivity) {
        this.activity = textAbstractActivity;
    }

    @Override // app.dialog.ConfirmDialog.ChoiceListener
    public final void onCancel() {
    }

    @Override // app.dialog.ConfirmDialog.ChoiceListener
    public final void onConfirm() {
        // The binding field is reached through BaseActivity and cast to TextAbstractBinding.
        BaseActivity textAbstractActivity = this.activity;
        int i = TextAbstractActivity.DEFAULT_INDEX;
        ((TextAbstractBinding) textAbstractActivity.binding).inputText.setText("");
    }
}
