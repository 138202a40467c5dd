/*
 * Handles two buttons on the text-expand screen, chosen by kind. Kind 0 opens an answer picker
 * only when the activity already holds a non-empty answer list. It also always hides the answer
 * description and saves show_answer_desc as false. Any other kind copies the clipboard text into
 * the input field.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.List;

import app.binding.TextExpandBinding;
import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class TextExpandClickListener implements View.OnClickListener {
    // 0 opens the answer picker, any other value pastes the clipboard text into the input
    public final int kind;
    public final TextExpandActivity activity;

    public TextExpandClickListener(TextExpandActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TextExpandActivity textExpandActivity = this.activity;
                List<AnswerResponse> list = textExpandActivity.answerList;
                if (list != null && list.size() > 0) {
                    // The picker is built for the activity's companyType. Its click callback is an
                    // ActionDispatcher of kind 6 bound to this activity, and it is shown under the
                    // tag AnswerDialogFragment.
                    AnswerPickerFragment answerPickerFragment = AnswerPickerFragment.newInstance(textExpandActivity.companyType);
                    answerPickerFragment.setOnAnswerClickListener(new ActionDispatcher(6, textExpandActivity));
                    answerPickerFragment.show(textExpandActivity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
                ((TextExpandBinding) textExpandActivity.binding).answerDesc.setVisibility(8);
                UserPrefs.putBooleanPref(textExpandActivity.self, "show_answer_desc", false);
                return;
            default:
                BaseActivity baseActivity = this.activity;

                String clipboardText = AppUtils.getClipboardText(baseActivity.self);
                // A null or empty clipboard leaves the input as it was. Otherwise the text
                // replaces it and the cursor moves to its end.
                if (!TextUtils.isEmpty(clipboardText)) {
                    ((TextExpandBinding) baseActivity.binding).inputEdit.setText(clipboardText);
                    ((TextExpandBinding) baseActivity.binding).inputEdit.setSelection(((TextExpandBinding) baseActivity.binding).inputEdit.getText().length());
                    return;
                }
                return;
        }
    }
}
