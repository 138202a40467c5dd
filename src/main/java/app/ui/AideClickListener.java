package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbeza.write.melonai.control.activity.AideActivity;

import app.databinding.AiChatBinding;
import app.util.UserPrefs;

/**
 * Assistant hint and avatar on the chat screen: mode 0 closes the assistant hint, any other mode
 * also opens AideActivity to change the assistant.
 */
public final class AideClickListener implements View.OnClickListener {
    public final AiChatFragment owner;
    public final int mode;

    public AideClickListener(AiChatFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        AiChatFragment fragment = this.owner;
        ((AiChatBinding) fragment.binding).aideDescLayout.setVisibility(View.GONE);
        // Persists the dismissal under "show_aide_desc", the key initView reads.
        UserPrefs.putBooleanPref(fragment.activity, "show_aide_desc", false);
        if (mode == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("oppositeId", fragment.oppositeId);
        Intent intent = new Intent(fragment.getContext(), AideActivity.class);
        intent.putExtras(bundle);
        // Same request code as AnswerClickListener, so the result is handled in onActivityResult.
        fragment.startActivityForResult(intent, 100);
    }
}
