/*
 * Reacts to chat live data for AiChatFragment, with the constructor's type choosing one of five
 * branches. Branch 0 handles error beans and branch 1 assembles a streamed answer piece by piece.
 * Branch 2 only dismisses loading and branch 3 fills the header and suggested questions. The
 * default branch takes the sensitive-word check result and, when it is clean, opens a new
 * event-stream request. Branches 1 and default share the fragment's streamBuffer: the default
 * branch resets it before streaming, and branch 1 appends to it and resets it when the answer
 * ends.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.api.RetrofitProvider;
import app.dialog.SensitiveWordsDialog;
import app.util.CommonUtils2;
import app.util.DateFormatUtils;
import app.util.UserPrefs;
import app.viewmodel.AiWriteRepository;
import app.viewmodel.AiWriteStreamListener;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SensitiveCheckBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import app.databinding.AiChatBinding;

public final class ChatEventObserver implements Observer {
    public final int type;
    public final AiChatFragment owner;

    public ChatEventObserver(AiChatFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        // type is fixed at construction, so each instance handles exactly one live-data source.
        switch (type) {
            case 0:
                AiChatFragment self = owner;
                ErrorBean errorBean = (ErrorBean) value;
                // Error code "1301" opens the VIP dialog instead of showing the error text.
                if ("1301".equals(errorBean.getErrorCode())) {
                    self.showOpenVipDialog();
                    return;
                }
                self.showToast(errorBean.getErrorMsg());
                return;
            case 1:
                AiChatFragment self2 = owner;
                StreamResponse response = (StreamResponse) value;
                // A null stream item is ignored, and the buffer keeps its text.
                if (response != null) {
                    // isAnswering holds the is_end flag of this piece; isRequesting is set here
                    // and cleared below once the last piece arrives.
                    self2.isAnswering = response.getIs_end();
                    self2.isRequesting = true;
                    String text = response.getText();
                    // Empty pieces add nothing, but the accumulated text is still re-read for
                    // display.
                    if (!TextUtils.isEmpty(text)) {
                        self2.streamBuffer.append(text);
                    }
                    String accumulated = self2.streamBuffer.toString();

                    // On the last piece the buffer is reset, so the next answer starts empty.
                    if (self2.isAnswering) {
                        self2.isRequesting = false;
                        String msgId = response.getMsgid();
                        self2.streamBuffer = new StringBuilder();

                        ChatInfoBean chatMessage = null;
                        // A finished answer with no text at all is treated as blocked, and the
                        // sensitive-word toast is shown in place of a message.
                        if (!TextUtils.isEmpty(accumulated)) {
                            String timestamp = DateFormatUtils.now(DateFormatUtils.DateFormatPattern.ALL_TIME);
                            chatMessage = new ChatInfoBean(self2.chatId, self2.oppositeId, msgId, "1", "1", accumulated, "0", timestamp);
                        } else {
                            self2.showToast("您的提问包含敏感词，请检查修改后重试");
                        }

                        self2.chatAdapter.removeFooterView(self2.footerView);
                        if (chatMessage != null) {
                            self2.chatList.add(chatMessage);
                        }
                        // The footer holding the live typing view is removed, the finished message
                        // is appended, and the list scrolls to the end.
                        self2.chatAdapter.showFooter = true;
                        self2.chatAdapter.notifyDataSetChanged();
                        self2.scrollToPosition(self2.chatList.size());
                    } else {
                        // While pieces are still arriving, the three loading dots are hidden and
                        // the typing view shows the text so far.
                        self2.loadingDot1.setVisibility(8);
                        self2.loadingDot2.setVisibility(8);
                        self2.loadingDot3.setVisibility(8);
                        self2.typingText.setVisibility(0);
                        self2.thinkingText.setText("回答中...");

                        if (!TextUtils.isEmpty(accumulated)) {
                            self2.typingText.setStreamText(accumulated);
                        }

                        // Keeps the footer pinned to the top of the list while it grows. With the
                        // footer at or above the first visible row, or below the last one, the
                        // list jumps to it. When it is on screen, the list scrolls by its top
                        // offset. Example: first visible 3, last 7, footer 5 gives child index 2,
                        // and the list scrolls by that child's top.
                        int firstVisible = self2.chatLayoutManager.findFirstVisibleItemPosition();
                        int lastVisible = self2.chatLayoutManager.findLastVisibleItemPosition();
                        int footerPos = self2.chatAdapter.getFooterViewPosition();

                        if (footerPos <= firstVisible) {
                            ((AiChatBinding) self2.binding).chatRecycler.scrollToPosition(footerPos);
                        } else if (footerPos <= lastVisible) {
                            View footerView = ((AiChatBinding) self2.binding).chatRecycler.getChildAt(footerPos - firstVisible);
                            int footerTop = footerView.getTop();
                            ((AiChatBinding) self2.binding).chatRecycler.scrollBy(0, footerTop);
                        } else {
                            ((AiChatBinding) self2.binding).chatRecycler.scrollToPosition(footerPos);
                        }
                    }
                    return;
                }
                return;
            case 2:
                AiChatFragment self3 = owner;
                Boolean isContinue = (Boolean) value;
                CommonUtils2.dismissLoading();
                return;
            case 3:
                // Branch 3 shows the header title only when it is non-empty. The question list is
                // parsed from a JSON string array and is hidden when empty, null or unparsable to
                // a list.
                AiChatFragment self4 = owner;
                SmartInfoResponse smartInfo = (SmartInfoResponse) value;
                if (smartInfo != null) {
                    String title = smartInfo.getStartdesp();
                    String questions = smartInfo.getProblemlist();

                    if (!TextUtils.isEmpty(title)) {
                        self4.headerTitle.setVisibility(0);
                        self4.headerTitle.setText(title);
                    } else {
                        self4.headerTitle.setVisibility(8);
                    }

                    if (!TextUtils.isEmpty(questions)) {
                        List<String> questionList = (List) new Gson().fromJson(questions, new StringListTypeToken().getType());
                        if (questionList == null || questionList.size() <= 0) {
                            self4.issueRecycler.setVisibility(8);
                        } else {
                            self4.issueRecycler.setVisibility(0);
                            self4.issueAdapter.setNewInstance(questionList);
                        }
                    } else {
                        self4.issueRecycler.setVisibility(8);
                    }
                }
                return;
            default:
                AiChatFragment self5 = owner;
                List<SensitiveCheckBean> sensitiveWords = (List<SensitiveCheckBean>) value;
                // Sensitive words found show the tip dialog and drop the footer; none found
                // starts a new streamed request instead.
                if (sensitiveWords != null && sensitiveWords.size() > 0) {
                    new SensitiveWordsDialog(self5.activity).show();
                    self5.chatAdapter.removeFooterView(self5.footerView);
                } else {
                    self5.streamBuffer = new StringBuilder();
                    AiWriteRepository repository = self5.smartViewModel;
                    // Starts from the shared base parameters and adds chat, mode and message
                    // fields; reloadmsgid is filled from draftContent.
                    HashMap map = AiWriteRepository.getBaseParams();
                    map.put("chatid", self5.chatId);
                    map.put("oppositeid", self5.oppositeId);
                    map.put("companytype", self5.companyType);
                    map.put("auditMode", self5.userType);
                    map.put("comMessages", self5.chatMessages);
                    map.put("reloadmsgid", self5.draftContent);
                    map.put("stream", Boolean.TRUE);
                    // The whole map is serialised to JSON and then passed through
                    // CommonUtils2.encode, and that string becomes the form body.
                    String params = CommonUtils2.encode(new Gson().toJson(map));
                    RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"),
                            params);
                    // 以事件流方式接收回答
                    Request request = new Request.Builder().url(RetrofitProvider.hostUrl("https://api.chat.example/v2app/gpt/chatinfo/sendmsgv2"))
                            .addHeader("Accept", "text/event-stream").post(body).build();
                    // The new event source is kept on the repository, and AiWriteStreamListener
                    // receives the streamed pieces.
                    repository.currentEventSource = repository.eventSourceFactory.newEventSource(request, new AiWriteStreamListener(repository));
                    int jbCount = UserPrefs.getJbCount(self5.activity);
                    // A free use is deducted only for a non-VIP user with is_write_charge off and
                    // a positive count; a count of 0 skips the deduction.
                    if (!UserPrefs.isVip(self5.activity) && !UserPrefs.getBooleanPref(self5.activity, "is_write_charge", false) && jbCount > 0) {
                        self5.chatViewModel.deductFreeCount(self5);
                    }
                }
        }
    }
}
