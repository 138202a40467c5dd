/*
 * Deletes, in a single request, every chat in the activity's displayList when the dialog's left
 * button is pressed. The non-empty chat ids are joined into one comma-separated string. If any
 * chat has ismzsmart "1", a toast is shown and nothing is deleted. The right button does nothing.
 */
package app.listener;

import android.text.TextUtils;

import app.dialog.TwoButtonDialog;
import app.util.CommonUtils2;
import app.util.ToastUtils;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatListBean;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;

/**
 * @apiNote 批量对话页面-删除对话监听器
 */
public final class BatchChatDeleteListener implements TwoButtonDialog.OnDialogButtonListener {
    private final BatchChatActivity activity;

    public BatchChatDeleteListener(BatchChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftClick() {
        // A null or empty list does nothing: no toast, no loading dialog and no request.
        if (activity.displayList != null && activity.displayList.size() > 0) {
            StringBuilder tmp = new StringBuilder();
            boolean ableToDelete = true;
            for (int i = 0; i < activity.displayList.size(); i++) {
                // displayList must hold only ChatListBean items, or this cast throws
                // ClassCastException.
                ChatListBean chat = (ChatListBean) activity.displayList.get(i);
                // The loop does not stop here. The check below runs after all chats are read, so
                // one flagged chat anywhere cancels the whole batch.
                if ("1".equals(chat.getIsmzsmart())) {
                    ableToDelete = false;
                }
                // Empty ids are skipped, and a comma is only put between ids, so
                // ids "a", "b", "" give "a,b".
                if (!TextUtils.isEmpty(chat.getChatid())) {
                    if (tmp.length() > 0) {
                        tmp.append(",");
                    }
                    tmp.append(chat.getChatid());
                }
            }
            //判断是否可以删除
            if (!ableToDelete) {
                ToastUtils.showToast(activity, "默认对话不支持删除");
                return;
            }
            //开始删除
            String chatIds = tmp.toString();
            CommonUtils2.showLoading(activity, activity.getResources().getString(R.string.loading_delete));
            // chatIds may be an empty string if every chat id is empty; it is still sent.
            activity.viewModel.deleteChats(activity, chatIds);
        }
    }

    @Override
    public void onRightClick() {}
}
