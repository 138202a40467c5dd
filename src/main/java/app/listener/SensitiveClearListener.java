/*
 * Clears the sensitive-check input when the confirm dialog reports confirm, and does nothing on
 * cancel.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import com.elbeza.write.melonai.control.activity.SensitiveCheckActivity;
import app.binding.SensitiveCheckBinding;

/**
 * Confirming empties the sensitive-check input box; cancelling does nothing, so the text stays.
 */
public final class SensitiveClearListener implements ConfirmDialog.ChoiceListener {
    public final SensitiveCheckActivity activity;

    /**
     * Only the activity is kept; its binding is cast at confirm time, so by then it must be a
     * SensitiveCheckBinding.
     */
    public SensitiveClearListener(SensitiveCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int defaultCode = SensitiveCheckActivity.DEFAULT_CODE;
        ((SensitiveCheckBinding) activity.binding).etContent.setText("");
    }

    @Override
    public void onCancel() {

    }
}
