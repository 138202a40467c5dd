package app.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.bean.event.KeyboardEvent;

import app.databinding.FragmentAiChatBinding;
import app.util2.SoftKeyboardHelper;

/**
 * Keeps the AI chat input bar above the soft keyboard by setting its bottom margin to the keyboard
 * height, then scrolls the chat to the end.
 */
public final class KeyboardVisibilityListener2 implements SoftKeyboardHelper.SoftKeyboardListener {
    public final AiChatFragment fragment;

    @Override
    public final void onKeyboardHidden() {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentAiChatBinding) this.fragment.binding).inputContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        ((FragmentAiChatBinding) this.fragment.binding).inputContainer.setLayoutParams(layoutParams);
        // The event strings are the inverse of the keyboard state: "show" is posted when the
        // keyboard hides, and "hide" when it appears.
        ea.b_2.b().f(new KeyboardEvent("show"));
        AiChatFragment aiChatFragment = this.fragment;
        aiChatFragment.scrollToPosition(aiChatFragment.chatList.size());
    }

    @Override
    public final void onKeyboardShown(int height) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentAiChatBinding) this.fragment.binding).inputContainer.getLayoutParams();
        // The bottom margin equals the reported keyboard height, lifting the input bar by that
        // amount.
        layoutParams.setMargins(0, 0, 0, height);
        ((FragmentAiChatBinding) this.fragment.binding).inputContainer.setLayoutParams(layoutParams);
        ea.b_2.b().f(new KeyboardEvent("hide"));
        AiChatFragment aiChatFragment = this.fragment;
        aiChatFragment.scrollToPosition(aiChatFragment.chatList.size());
    }

    public KeyboardVisibilityListener2(AiChatFragment aiChatFragment) {
        this.fragment = aiChatFragment;
    }
}
