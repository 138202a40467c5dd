package app.ui;

import app.dialog.ConfirmDialog;

/**
 * Confirm-dialog listener for VoiceMakeFragment. Confirming goes to the login page and cancelling does
 * nothing.
 */
public final class DialogCallbackAdapter implements ConfirmDialog.ChoiceListener {

    public final VoiceMakeFragment target;

    public DialogCallbackAdapter(VoiceMakeFragment target) {
        this.target = target;
    }

    @Override
    public void onConfirm() {
        this.target.goLogin();
    }

    @Override
    public void onCancel() {
    }
}
