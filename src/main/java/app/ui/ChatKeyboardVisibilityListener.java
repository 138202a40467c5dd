/*
 * Adjusts the chat screen's input container when the soft keyboard appears or disappears. Each
 * callback sets the container's bottom margin, posts a KeyboardEvent on the default EventBus and
 * scrolls the chat list. The fragment's binding must exist whenever the watcher reports a change.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.bean.event.KeyboardEvent;

import app.databinding.AiChatBinding;
import app.util.SoftKeyboardWatcher;

public final class ChatKeyboardVisibilityListener implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final AiChatFragment fragment;

    @Override
    public final void onKeyboardHidden() {
        // The cast requires the input container's parent to be a ConstraintLayout, or this line
        // throws ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((AiChatBinding) this.fragment.binding).inputContainer.getLayoutParams();
        // A zero bottom margin returns the input container to the bottom edge.
        layoutParams.setMargins(0, 0, 0, 0);
        ((AiChatBinding) this.fragment.binding).inputContainer.setLayoutParams(layoutParams);
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyboardEvent("show"));
        AiChatFragment aiChatFragment = this.fragment;
        // Passes the list size, not the last index, to scrollToPosition.
        aiChatFragment.scrollToPosition(aiChatFragment.chatList.size());
    }

    @Override
    public final void onKeyboardShown(int height) {
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((AiChatBinding) this.fragment.binding).inputContainer.getLayoutParams();
        // A bottom margin equal to the reported keyboard height lifts the input container by that
        // many pixels, for example 800 when the keyboard is 800 px tall.
        layoutParams.setMargins(0, 0, 0, height);
        ((AiChatBinding) this.fragment.binding).inputContainer.setLayoutParams(layoutParams);
        org.greenrobot.eventbus.EventBus.getDefault().post(new KeyboardEvent("hide"));
        AiChatFragment aiChatFragment = this.fragment;
        aiChatFragment.scrollToPosition(aiChatFragment.chatList.size());
    }

    public ChatKeyboardVisibilityListener(AiChatFragment aiChatFragment) {
        this.fragment = aiChatFragment;
    }
}
