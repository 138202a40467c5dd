package app.ui;

import app.databinding.MakeWorksBinding;
import app.dialog.ConfirmDialog;

/**
 * "确定清空文字？": confirming clears VoiceMakeFragment's text box (as ClearTextCallback does for
 * WriteFragment); cancelling leaves the text unchanged.
 */
public final class ClearTextListener implements ConfirmDialog.ChoiceListener {
    public final VoiceMakeFragment fragment;

    public ClearTextListener(VoiceMakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        ((MakeWorksBinding) fragment.binding).etContent.setText("");
    }

    @Override
    public final void onCancel() {
    }
}
