/*
 * Confirm dialog listener whose confirm and cancel callbacks both do nothing.
 */
package app.ui;

import app.dialog.ConfirmDialog;

public final class NoOpDialogListener implements ConfirmDialog.ChoiceListener {
    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
