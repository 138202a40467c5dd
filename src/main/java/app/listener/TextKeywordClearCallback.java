/*
 * Answers a ConfirmDialog choice for TextKeywordActivity. onConfirm acts through the activity's
 * view binding and onCancel does nothing.
 */
package app.listener;

import app.databinding.TextKeywordBinding;
import app.dialog.ConfirmDialog;

import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class TextKeywordClearCallback implements ConfirmDialog.ChoiceListener {

    public final TextKeywordActivity activity;

    public TextKeywordClearCallback(TextKeywordActivity activity) {
        this.activity = activity;
    }

    /**
     * Confirm clears only the editor text. unusedText and wordCount on the activity are not reset.
     */
    @Override
    public final void onConfirm() {
        // binding is read as a BaseActivity field and cast to TextKeywordBinding, so any other
        // binding type throws ClassCastException.
        BaseActivity baseActivity = this.activity;
        final int i = TextKeywordActivity.INITIAL_INDEX;
        ((TextKeywordBinding) baseActivity.binding).contentEdit.setText("");
    }

    @Override
    public final void onCancel() {
    }
}
