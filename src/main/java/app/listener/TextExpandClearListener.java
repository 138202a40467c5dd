/*
 * Empties the activity's content input when the confirm dialog is confirmed; cancelling leaves the
 * text as it is.
 */
package app.listener;

import app.binding.TextExpandBinding;
import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;

/**
 * @apiNote 文本扩写页面-清空文本监听器
 */
public final class TextExpandClearListener implements ConfirmDialog.ChoiceListener {
    /**
     * The activity's binding must be a TextExpandBinding for the cast in onConfirm.
     */
    private final TextExpandActivity activity;

    public TextExpandClearListener(TextExpandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ((TextExpandBinding) activity.binding).contentInput.setText("");
    }

    @Override
    public void onCancel() {}
}
