/*
 * Handles two buttons on the text abbreviation screen, chosen by type. Type 0 opens the answer
 * picker when the activity has answers and then hides the answer description, storing that choice.
 * Any other type pastes clipboard text into the content field.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elbeza.write.melonai.control.activity.TextAbbrActivity;

import app.databinding.TextAbbrBinding;
import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class TextAbbrClickListener implements View.OnClickListener {
    public final int type;
    public final TextAbbrActivity activity;

    @Override
    public final void onClick(View v) {
        if (this.type != 0) {
            TextAbbrActivity textAbbrActivity = this.activity;
            int defaultIndex = TextAbbrActivity.DEFAULT_INDEX;
            String pasteContent = AppUtils.getClipboardText(textAbbrActivity.self);
            // Empty clipboard text leaves the field unchanged; otherwise the whole field is
            // replaced and the cursor moves to its end.
            if (!TextUtils.isEmpty(pasteContent)) {
                ((TextAbbrBinding) textAbbrActivity.binding).etContent.setText(pasteContent);
                EditText editText = ((TextAbbrBinding) textAbbrActivity.binding).etContent;
                editText.setSelection(editText.getText().length());
                return;
            }
            return;
        }
        TextAbbrActivity textAbbrActivity2 = this.activity;
        // The picker appears only for a non-null, non-empty answerList, but the description is
        // hidden either way.
        if (textAbbrActivity2.answerList != null && textAbbrActivity2.answerList.size() > 0) {
            TextAbbrActivity textAbbrActivity3 = this.activity;
            AnswerPickerFragment fragment = AnswerPickerFragment.newInstance(textAbbrActivity3.companyType);
            // CallbackDispatcher is built with 8 and this activity to receive the picker's answer
            // clicks.
            fragment.setOnAnswerClickListener(new CallbackDispatcher(8, textAbbrActivity3));
            fragment.show(textAbbrActivity3.getSupportFragmentManager(), "AnswerDialogFragment");
        }
        ((TextAbbrBinding) this.activity.binding).answerDescLayout.setVisibility(8);
        // The false value is written to preferences, not only applied to the view.
        UserPrefs.putBooleanPref(this.activity.self, "show_answer_desc", false);
    }

    public TextAbbrClickListener(TextAbbrActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
