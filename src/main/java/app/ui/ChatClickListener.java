package app.ui;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.ChatInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.databinding.ChatFragmentBinding;
import app.dialog.AnswerPickerFragment;
import app.rx.ApiCall;
import app.rx.main.MainSchedulers;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.rx.ops.MapObservable;
import app.rx.ops.MappedObservable;
import app.rx.schedulers.BackgroundSchedulers;
import app.stats.ToastUtils;
import app.util2.UserPrefs;
import app.viewmodel.AssistantFlagCallback;
import app.viewmodel.SensitiveResultViewModel;

/**
 * Chat screen buttons: mode 0 opens the model picker, mode 1 starts a new chat and any other mode
 * sends.
 */
public final class ChatClickListener implements View.OnClickListener {
    public final AiChatFragment owner;
    public final int mode;

    public ChatClickListener(AiChatFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AiChatFragment answerFragment = this.owner;
                List<AnswerResponse> answerList = answerFragment.answerList;
                // The picker opens only when the answer list is non-empty. The hint is hidden and
                // "show_answer_desc" is cleared on every click.
                if (answerList != null && answerList.size() > 0) {
                    AnswerPickerFragment answerPickerFragment = AnswerPickerFragment.newInstance(answerFragment.companyType);
                    answerPickerFragment.setOnAnswerClickListener(
                            new CompanyAnswerListener(answerFragment));
                    answerPickerFragment.showDialog(answerFragment.getHostFragmentManager(), "AnswerDialogFragment");
                }
                ((ChatFragmentBinding) answerFragment.binding).answerDesc.setVisibility(View.GONE);
                UserPrefs.putBoolean(answerFragment.activity, "show_answer_desc", false);
                ToastUtils.logChatEvent("切换模型");
                return;
            case 1:
                AiChatFragment chatFragment = this.owner;
                ArrayList<ChatInfoBean> chatList = chatFragment.chatList;
                if (chatList != null && chatList.size() > 0) {
                    // A new chat is requested only when the last message has lastmsgtag "0" and
                    // sendmsgtype "1". Otherwise the click does nothing and nothing is logged.
                    ChatInfoBean chatInfoBean = (ChatInfoBean) chatFragment.chatList.get(chatFragment.chatList.size() - 1);
                    if ("0".equals(chatInfoBean.getLastmsgtag()) && "1".equals(chatInfoBean.getSendmsgtype())) {
                        String msgId = chatInfoBean.getMsgid();
                        SensitiveResultViewModel chatViewModel = chatFragment.chatViewModel;
                        HashMap params = android.support.v4.media.b_2.y("msgid", msgId);
                        ApiCall apiCall = RetrofitProvider.service().startNewChat(params);
                        VideoWatermarkMapper mapper = new VideoWatermarkMapper(9);
                        // The request runs on IO and its result is delivered on the main thread.
                        // The result is scoped to the fragment's holder source.
                        MappedObservable mappedObservable = new MapObservable<>(apiCall, mapper)
                                .workOn(BackgroundSchedulers.IO)
                                .deliverOn(MainSchedulers.main());
                        SourceHolder sourceHolder = AutoDisposeProvider.from(chatFragment);
                        AssistantFlagCallback assistantFlagCallback = new AssistantFlagCallback(
                                chatViewModel, chatViewModel);
                        ScopedObservable<Object> scopedObservable = new ScopedObservable<>(mappedObservable, sourceHolder.source);
                        scopedObservable.subscribeWith(assistantFlagCallback);

                        ToastUtils.logChatEvent("新对话");
                    }
                }
                return;
            default:
                AiChatFragment sendFragment = this.owner;
                // When not logged in, the user is sent to login before any input is read.
                if (!sendFragment.isLoggedIn()) {
                    sendFragment.toLogin();
                    return;
                }
                String inputText = ((ChatFragmentBinding) sendFragment.binding).inputEdit.getText().toString();
                // inputText is stored before the empty check, so an empty send still overwrites
                // it.
                sendFragment.inputText = inputText;

                if (TextUtils.isEmpty(inputText)) {
                    return;
                }
                // Only one question may be pending at a time. While a request is running, the
                // input is neither cleared nor sent.
                if (sendFragment.isRequesting) {
                    sendFragment.showToast("AI回答中，回答完毕后提问");
                    return;
                }
                // The keyboard and input are cleared before sending, using the text captured
                // above.
                sendFragment.hideKeyboard();
                sendFragment.clearInput();
                sendFragment.sendMessage(inputText);

                ToastUtils.logChatEvent("发送消息");
        }

    }
}
