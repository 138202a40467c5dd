/*
 * Two-button dialog listener whose left and right click handlers both do nothing.
 */
package app.ui;

import app.dialog.TwoButtonDialog;

public final class EmptyConfirmListener implements TwoButtonDialog.OnDialogButtonListener {
    @Override
    public final void onLeftClick() {
    }

    @Override
    public final void onRightClick() {
    }
}
