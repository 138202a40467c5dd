package app.ui;

import android.view.View;

import app.databinding.MakeWorksBinding;
import app.util.SoftKeyboardWatcher;

/**
 * Gives the dubbing text box the room while the soft keyboard is up: the top and bottom bars of
 * VoiceMakeFragment are hidden while it shows and shown again when it hides.
 */
public final class KeyboardVisibilityListener implements SoftKeyboardWatcher.SoftKeyboardListener {
    public final VoiceMakeFragment fragment;

    public KeyboardVisibilityListener(VoiceMakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onKeyboardShown(int keyboardHeight) {
        ((MakeWorksBinding) fragment.binding).topLayout.setVisibility(View.GONE);
        ((MakeWorksBinding) fragment.binding).bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onKeyboardHidden() {
        ((MakeWorksBinding) fragment.binding).topLayout.setVisibility(View.VISIBLE);
        ((MakeWorksBinding) fragment.binding).bottomLayout.setVisibility(View.VISIBLE);
        ((MakeWorksBinding) fragment.binding).etContent.clearFocus();
    }
}
