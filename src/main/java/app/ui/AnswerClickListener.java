/*
 * Handles two clicks on the AI chat screen, chosen by mode: mode 0 hides the answer description
 * and remembers that in preferences, and any other mode opens AideActivity with the fragment's
 * oppositeId and waits for its result.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elbeza.write.melonai.control.activity.AideActivity;

import app.base.PermissionFragment;
import app.databinding.AiChatBinding;
import app.util.UserPrefs;

public final class AnswerClickListener implements View.OnClickListener {
    public final AiChatFragment owner;
    public final int mode;

    public AnswerClickListener(AiChatFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                PermissionFragment base = this.owner;
                ((AiChatBinding) base.binding).answerDesc.setVisibility(View.GONE);
                // Storing false keeps the description hidden later; ChatClickListener mode 0
                // writes the same preference.
                UserPrefs.putBooleanPref(base.activity, "show_answer_desc", false);
                return;
            default:
                AiChatFragment fragment = this.owner;

                Bundle bundle = new Bundle();
                bundle.putString("oppositeId", fragment.oppositeId);
                Intent intent = new Intent(fragment.getContext(), AideActivity.class);
                intent.putExtras(bundle);
                // The result comes back to the fragment under request code 100.
                fragment.startActivityForResult(intent, 100);
        }
    }
}
