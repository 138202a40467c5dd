/*
 * The type is fixed at construction. The choice made in the picker is passed to an
 * ActionDispatcher of type 5 bound to the same activity, and that dispatcher acts on the chosen
 * answer.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;

import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import app.binding.ConvertBinding;

/**
 * Type 0 opens the answer picker, and any other type value pastes the clipboard text into
 * inputText.
 */
public final class TextConvertClickListener implements View.OnClickListener {

    public final int type;
    public final TextConvertActivity activity;

    public TextConvertClickListener(TextConvertActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // A null or empty answers list skips the picker, but the lines after this block
                // still run.
                if (activity.answers != null && activity.answers.size() > 0) {
                    AnswerPickerFragment fragment = AnswerPickerFragment.newInstance(activity.companyType);
                    fragment.setOnAnswerClickListener(new ActionDispatcher(5, activity));
                    fragment.show(activity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
                ((ConvertBinding) activity.binding).descLayout.setVisibility(View.GONE);
                UserPrefs.putBooleanPref(activity.self, "show_answer_desc", false);
            }
            break;
            default: {
                int i = TextConvertActivity.DEFAULT_COUNT;
                String content = AppUtils.getClipboardText(activity.self);
                // A null or empty clipboard leaves the current input unchanged.
                if (TextUtils.isEmpty(content)) return;
                ((ConvertBinding) activity.binding).inputText.setText(content);
                ((ConvertBinding) activity.binding).inputText.setSelection(((ConvertBinding) activity.binding).inputText.getText().length());
            }
            break;
        }
    }
}
