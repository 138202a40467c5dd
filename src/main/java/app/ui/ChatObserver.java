package app.ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ChatInfoResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.control.adapter.ChatAdapter;

import app.util.CommonUtils2;
import app.databinding.AiChatBinding;
import app.util.UserPrefs;

/**
 * One observer class serves several AiChatFragment streams, picked by mode. 0 hides loading, 1
 * handles errors, 2 handles smart info, 3 handles a history page, and any other mode reloads
 * the user.
 */
public final class ChatObserver implements Observer {
    public final AiChatFragment owner;
    public final int mode;

    public ChatObserver(AiChatFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                AiChatFragment chatFragment = this.owner;
                Boolean bool = (Boolean) obj;

                CommonUtils2.dismissLoading();
                return;
            case 1:
                AiChatFragment fragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;
                // A failed answer, even one cut off mid-stream, ends the request so that the next
                // question can be sent.
                fragment.isRequesting = false;
                fragment.chatAdapter.removeFooterView(fragment.footerView);

                // Error code "1301" opens the VIP dialog. Every other code shows its message.
                if ("1301".equals(errorBean.getErrorCode())) {
                    fragment.showOpenVipDialog();
                } else {
                    fragment.showToast(errorBean.getErrorMsg());
                }
                return;
            case 2:
                AiChatFragment smartFragment = this.owner;
                SmartInfoResponse smartInfoResponse = (SmartInfoResponse) obj;

                if (smartInfoResponse != null) {
                    // The response is saved as JSON under "default_smart" before smartId is set
                    // and initial data loads.
                    String json = new Gson().toJson(smartInfoResponse);
                    UserPrefs.putStringPref(smartFragment.activity, "default_smart", json);
                    smartFragment.smartId = smartInfoResponse.getSmartid();
                    smartFragment.loadInitialData();
                }
                return;
            case 3:
                AiChatFragment pageFragment = this.owner;
                ChatInfoResponse chatInfoResponse = (ChatInfoResponse) obj;

                // Pull-to-refresh stays enabled only while more pages remain.
                pageFragment.isLastPage = chatInfoResponse.isLastPage();
                if (pageFragment.isLastPage) {
                    // 关闭下拉刷新
                    ((AiChatBinding) pageFragment.binding).refreshLayout.setEnableRefresh(false);
                } else {
                    // 开启下拉刷新
                    ((AiChatBinding) pageFragment.binding).refreshLayout.setEnableRefresh(true);
                }
                // Page 1 is appended and scrolled to the end. Later pages go in front of the
                // current items.
                if (pageFragment.page == 1) {
                    // 第一页数据，直接添加后滚动到底
                    pageFragment.chatList.addAll(chatInfoResponse.getList());
                    ChatAdapter chatAdapter = pageFragment.chatAdapter;
                    chatAdapter.showFooter = false;
                    chatAdapter.notifyDataSetChanged();
                    pageFragment.scrollToPosition(pageFragment.chatList.size());
                } else {
                    // 非第一页，将数据添加到原数组的首部
                    pageFragment.chatList.addAll(0, chatInfoResponse.getList());
                    pageFragment.chatAdapter.notifyDataSetChanged();
                }
                return;
            default:
                AiChatFragment answerFragment = this.owner;
                Boolean bool2 = (Boolean) obj;

                // Only true combined with a logged-in user reloads the user (its free count reaches
                // the login observer). Unboxing means a null value would throw here.
                if (bool2 && answerFragment.hasStoragePermission()) {
                    answerFragment.answerViewModel.loadLogin(answerFragment);
                }
                return;
        }
    }
}
