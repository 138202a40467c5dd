/*
 * Receives observed values for the batch chat screen; `mode` says how to read them. In mode 0 the
 * value is a `ChatListResponse` page: its items go into the activity's `chatList` and adapter, and
 * the last-page flag switches the footer and load-more. In any other mode the value is a Boolean
 * and the observer only dismisses the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ChatListResponse;
import com.elbeza.write.melonai.control.activity.BatchChatActivity;
import app.databinding.BatchChatBinding;
import app.util.CommonUtils2;

public final class BatchChatObserver implements Observer {
    public final BatchChatActivity activity;
    /**
     * 0 means the value is a `ChatListResponse`; any other value is treated as a Boolean result.
     */
    public final int mode;

    public BatchChatObserver(BatchChatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object obj) {
        int defaultCode = BatchChatActivity.DEFAULT_CODE;

        switch (mode) {
            case 0:
                final ChatListResponse response = (ChatListResponse) obj;
                // Stored on the activity before the branches below, which read it to set the
                // footer and the load-more state.
                activity.isLastPage = response.isLastPage();
                //第一页
                if (activity.page == 1) {
                    // Page 1 replaces the adapter contents through `setNewInstance`, while later
                    // pages are appended with `addData`; `chatList` gets `addAll` in both cases.
                    activity.chatList.addAll(response.getList());
                    activity.adapter.setNewInstance(response.getList());
                } else {
                    activity.chatList.addAll(response.getList());
                    activity.adapter.addData(response.getList());
                }

                // On the last page the activity's `headerView` is attached as the footer and
                // load-more is turned off, so pulling up asks for nothing more. Otherwise the
                // footer is removed and load-more is enabled again.
                if (activity.isLastPage) {
                    activity.adapter.setFooterView(activity.headerView);
                    ((BatchChatBinding) activity.binding).refreshLayout.setEnableLoadMore(false);
                } else {
                    activity.adapter.removeFooterView(activity.headerView);
                    ((BatchChatBinding) activity.binding).refreshLayout.setEnableLoadMore(true);
                }
                break;
            default:
                // This branch only ends loading, whatever Boolean arrives.
                final Boolean isSuccess = (Boolean) obj;
                CommonUtils2.dismissLoading();
        }
    }
}
