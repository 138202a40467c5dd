package app.ui;

import app.databinding.MakeWorksBinding;
import app.dialog.ConfirmDialog;
import app.util2.UserPrefs;

/**
 * "确定清空文字？": confirming empties the dubbing text and its saved draft ("make_words");
 * cancelling keeps them.
 */
public final class ClearTextListener implements ConfirmDialog.ChoiceListener {
    public final VoiceMakeFragment fragment;

    public ClearTextListener(VoiceMakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.textContent = "";
        ((MakeWorksBinding) fragment.binding).etContent.setText("");
        UserPrefs.putStringPref(fragment.activity, "make_words", "");
    }

    @Override
    public final void onCancel() {
    }
}
