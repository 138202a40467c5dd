package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.bean.AnswerResponse;

import app.databinding.AiChatBinding;
import app.dialog.AnswerPickerFragment;
import app.util.UserPrefs;

/**
 * Chat screen picks: an engine chosen in the answer picker becomes the chat's company type, and a
 * suggested question tapped in the header is sent like typed input.
 */
public final class CompanyAnswerListener implements AnswerPickerFragment.OnAnswerClickListener, OnItemClickListener {
    public final AiChatFragment owner;

    public CompanyAnswerListener(AiChatFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnswerClick(AnswerResponse answer) {
        AiChatFragment fragment = this.owner;
        fragment.firstAnswer = answer;
        ((AiChatBinding) fragment.binding).answerNameText.setText(answer.getCompanyname());
        fragment.companyType = answer.getCompanytype();
        // Saved under the key initView reads, like the other engine pickers.
        UserPrefs.putStringPref(fragment.activity, "company_type", fragment.companyType);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String question = (String) adapter.getData().get(position);
        AiChatBinding binding = (AiChatBinding) this.owner.binding;
        binding.inputEdit.setText(question);
        // The send button runs the login and pending-answer checks before sending.
        binding.sendButton.performClick();
    }
}
