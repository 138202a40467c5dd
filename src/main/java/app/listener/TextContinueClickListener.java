/*
 * Handles two taps on the text-continue screen, chosen by mode: one opens an answer picker and
 * dismisses the answer tip, the other pastes clipboard text into the input. Picker choices go to a
 * CallbackDispatcher created with 10 and this activity.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.binding.ContinueBinding;
import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;

import java.util.List;

public final class TextContinueClickListener implements View.OnClickListener {

    // 0: show the answer picker, anything else: paste the clipboard text
    public final int mode;
    public final TextContinueActivity activity;

    public TextContinueClickListener(TextContinueActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TextContinueActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                List<AnswerResponse> list = activity.answers;
                // The picker opens only when answers holds at least one entry, and newInstance
                // receives the activity's companyType.
                if (list != null && list.size() > 0) {
                    AnswerPickerFragment newInstance = AnswerPickerFragment.newInstance(activity.companyType);
                    newInstance.setOnAnswerClickListener(new CallbackDispatcher(10, activity));
                    newInstance.show(activity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
                ((ContinueBinding) activity.binding).answerTip.setVisibility(8);
                UserPrefs.putBooleanPref(activity.self, "show_answer_desc", false);
                return;
            default:
                int code = TextContinueActivity.DEFAULT_COUNT;
                String text = AppUtils.getClipboardText(activity.self);
                // A null or empty clipboard leaves the input untouched.
                if (!TextUtils.isEmpty(text)) {
                    ((ContinueBinding) activity.binding).inputEdit.setText(text);
                    EditText editText = ((ContinueBinding) activity.binding).inputEdit;
                    // Moves the cursor to the end of the pasted text; for a 12-character paste the
                    // selection is set to 12.
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
        }
    }
}
