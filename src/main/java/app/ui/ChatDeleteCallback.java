/*
 * Handles the two actions of a chat's more-sheet in RecordChatFragment. The first asks for
 * confirmation before deleting, and the second opens the batch chat screen.
 */
package app.ui;

import app.dialog.MoreActionSheet;
import app.dialog.TwoButtonDialog;

import com.elbeza.write.melonai.control.activity.BatchChatActivity;

public final class ChatDeleteCallback implements MoreActionSheet.MoreClickListener {
    public final String chatId;
    public final RecordChatFragment owner;

    public ChatDeleteCallback(RecordChatFragment recordChatFragment, String str) {
        this.owner = recordChatFragment;
        this.chatId = str;
    }

    @Override
    public final void onFirstAction() {
        // Chat id "1" is refused with a toast and no dialog, because the default chat cannot be
        // deleted.
        if ("1".equals(this.chatId)) {
            this.owner.showToast("默认对话不支持删除");
            return;
        }

        RecordChatFragment recordFragment = this.owner;
        recordFragment.getClass();
        TwoButtonDialog dialog = new TwoButtonDialog(recordFragment.activity);
        dialog.titleText = recordFragment.getResources().getString(2131755433);
        dialog.rightButtonText = recordFragment.getResources().getString(2131755119);
        dialog.leftButtonText = recordFragment.getResources().getString(2131755432);
        // The confirmed delete goes through DeleteConfirmCallback. That callback deletes the
        // fragment's pendingText, not this chatId, so pendingText must already name the chat.
        dialog.setOnClickBottomListener(new DeleteConfirmCallback(recordFragment));
        dialog.show();

    }

    @Override
    public final void onSecondAction() {
        this.owner.startActivity(BatchChatActivity.class);
    }
}
