/*
 * Handles two clicks on the keyword-extraction screen, chosen by the constructor's type. Type 0
 * opens the answer picker and dismisses the answer hint; any other type pastes the clipboard into
 * the content box.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.TextKeywordBinding;
import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;

import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class TextKeywordClickListener implements View.OnClickListener {

    public final int type;
    public final TextKeywordActivity activity;

    public TextKeywordClickListener(TextKeywordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The picker opens only when the activity has answers loaded; the hint is hidden
                // either way.
                if (this.activity.answerList != null && this.activity.answerList.size() > 0) {
                    AnswerPickerFragment newInstance = AnswerPickerFragment.newInstance(this.activity.companyType);
                    newInstance.setOnAnswerClickListener(new ActionDispatcher(7, this.activity));
                    newInstance.show(this.activity.getSupportFragmentManager(), "AnswerDialogFragment");
                }

                ((TextKeywordBinding) this.activity.binding).answerDescLayout.setVisibility(View.GONE);
                // Persisting false keeps the hint from showing again.
                UserPrefs.putBooleanPref(this.activity.self, "show_answer_desc", false);
                return;

            default:
                BaseActivity baseActivity = this.activity;
                int i = TextKeywordActivity.INITIAL_INDEX;
                String text = AppUtils.getClipboardText(baseActivity.self);
                // An empty clipboard leaves the box untouched.
                if (!TextUtils.isEmpty(text)) {
                    ((TextKeywordBinding) baseActivity.binding).contentEdit.setText(text);
                    EditText editText = ((TextKeywordBinding) baseActivity.binding).contentEdit;
                    // Moves the cursor to after the pasted text.
                    editText.setSelection(editText.getText().length());
                }

        }
    }
}
