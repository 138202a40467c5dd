/*
 * Confirm handler for RecordChatFragment's delete dialog. The left button shows a loading message
 * and asks the view model to delete the chat named by pendingText; the right button does nothing.
 */
package app.ui;

import app.dialog.TwoButtonDialog;

public final class DeleteConfirmCallback implements TwoButtonDialog.OnDialogButtonListener {
    public final RecordChatFragment owner;

    public @Override
    void onRightClick() {
    }

    public DeleteConfirmCallback(RecordChatFragment recordChatFragment) {
        this.owner = recordChatFragment;
    }

    public @Override
    void onLeftClick() {
        RecordChatFragment recordChatFragment = this.owner;
        recordChatFragment.showMessage(recordChatFragment.getResources().getString(2131755247));
        this.owner.viewModel.deleteChat(recordChatFragment, this.owner.pendingText);
    }
}
