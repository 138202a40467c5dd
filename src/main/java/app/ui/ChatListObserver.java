/*
 * Handles values from LiveData that RecordChatFragment observes, with the branch chosen by the
 * kind given at construction. Kind 0 takes a page of chat records and appends it to the fragment's
 * records. On page 1 it replaces the adapter's data; on later pages it appends to it. Any other
 * kind only dismisses the loading indicator.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ChatListResponse;

import app.databinding.RecordChatBinding;
import app.util.CommonUtils2;

public final class ChatListObserver implements Observer {
    public final int kind;
    public final RecordChatFragment owner;

    public ChatListObserver(RecordChatFragment RecordChatFragment, int i) {
        this.kind = i;
        this.owner = RecordChatFragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                RecordChatFragment RecordChatFragment = this.owner;
                ChatListResponse chatListResponse = (ChatListResponse) obj;
                RecordChatFragment.noMoreData = chatListResponse.isLastPage();
                if (RecordChatFragment.pageNo == 1) {
                    RecordChatFragment.records.addAll(chatListResponse.getList());
                    RecordChatFragment.chatAdapter.setNewInstance(chatListResponse.getList());
                } else {
                    RecordChatFragment.records.addAll(chatListResponse.getList());
                    RecordChatFragment.chatAdapter.addData(chatListResponse.getList());
                }
                // On the last page the footer is shown and load-more is turned off. Otherwise the
                // footer is removed and load-more re-enabled, so the last-page flag of each
                // response decides whether another page may be requested.
                if (RecordChatFragment.noMoreData) {
                    RecordChatFragment.chatAdapter.setFooterView(RecordChatFragment.footerView);
                    ((RecordChatBinding) RecordChatFragment.binding).refreshLayout.setEnableLoadMore(false);
                    return;
                }
                RecordChatFragment.chatAdapter.removeFooterView(RecordChatFragment.footerView);
                ((RecordChatBinding) RecordChatFragment.binding).refreshLayout.setEnableLoadMore(true);
                return;
            default:
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
