/*
 * Handles three button clicks on the AI chat screen, chosen by mode. Mode 0 opens a model picker
 * when answers are loaded, mode 1 asks the server to start a new conversation from the last
 * message, and any other mode sends the typed question. The new-chat call runs on an io thread, is
 * mapped, comes back on the main thread and is scoped to a source taken from the fragment before
 * AssistantFlagCallback receives it. Each branch logs a chat event when it acts.
 */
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
import app.databinding.AiChatBinding;
import app.dialog.AnswerPickerFragment;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.viewmodel.AssistantFlagCallback;
import app.viewmodel.AiWriteViewModel;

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
                // The picker opens only for a non-empty answer list, yet the description is hidden
                // and the event logged either way.
                if (answerList != null && answerList.size() > 0) {
                    AnswerPickerFragment answerPickerFragment = AnswerPickerFragment.newInstance(answerFragment.companyType);
                    answerPickerFragment.setOnAnswerClickListener(
                            new CompanyAnswerListener(answerFragment));
                    answerPickerFragment.show(answerFragment.getChildFragmentManager(), "AnswerDialogFragment");
                }
                ((AiChatBinding) answerFragment.binding).answerDesc.setVisibility(View.GONE);
                UserPrefs.putBooleanPref(answerFragment.activity, "show_answer_desc", false);
                ToastUtils.logChatEvent("切换模型");
                return;
            case 1:
                AiChatFragment chatFragment = this.owner;
                ArrayList<ChatInfoBean> chatList = chatFragment.chatList;
                if (chatList != null && chatList.size() > 0) {
                    // Only the newest message decides whether a new chat may start.
                    ChatInfoBean chatInfoBean = (ChatInfoBean) chatFragment.chatList.get(chatFragment.chatList.size() - 1);
                    // Both flags must match exactly; otherwise the click does nothing and logs
                    // nothing.
                    if ("0".equals(chatInfoBean.getLastmsgtag()) && "1".equals(chatInfoBean.getSendmsgtype())) {
                        String msgId = chatInfoBean.getMsgid();
                        AiWriteViewModel chatViewModel = chatFragment.chatViewModel;
                        HashMap params = app.util.MapBuilder.of("msgid", msgId);
                        Observable apiCall = RetrofitProvider.service().startNewChat(params);
                        VideoWatermarkMapper mapper = new VideoWatermarkMapper(9);
                        // subscribeOn moves the network call to the io scheduler and observeOn
                        // delivers the mapped result on the Android main thread.
                        Observable mappedObservable = apiCall.map(mapper)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        SourceHolder sourceHolder = AutoDisposeProvider.from(chatFragment);
                        // The same view model is passed for both constructor arguments.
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
                // When hasStoragePermission returns false the user is sent to login and nothing is
                // sent.
                if (!sendFragment.hasStoragePermission()) {
                    sendFragment.goLogin();
                    return;
                }
                String inputText = ((AiChatBinding) sendFragment.binding).inputEdit.getText().toString();
                // Stored before the empty check, so even empty input overwrites inputText.
                sendFragment.inputText = inputText;

                if (TextUtils.isEmpty(inputText)) {
                    return;
                }
                // isRequesting blocks a second question while an answer is in progress;
                // ChatObserver mode 1 clears it on error.
                if (sendFragment.isRequesting) {
                    sendFragment.showToast("AI回答中，回答完毕后提问");
                    return;
                }
                // Keyboard and input are cleared before sending, but the text is already held in
                // inputText and passed on.
                sendFragment.hideKeyboard();
                sendFragment.clearInput();
                sendFragment.sendMessage(inputText);

                ToastUtils.logChatEvent("发送消息");
        }

    }
}
