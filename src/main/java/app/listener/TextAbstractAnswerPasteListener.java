/*
 * Handles two buttons of the text abstract screen. Mode 0 opens an AnswerPickerFragment for the
 * activity's companyType when answerList has entries and routes its answer clicks to a
 * CallbackDispatcher with code 9; whether or not the picker opens, it then hides the answer
 * description and stores false under "show_answer_desc". Any other mode copies clipboard text into
 * the input field and moves the cursor to its end.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.databinding.TextAbstractBinding;
import app.dialog.AnswerPickerFragment;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.List;

public final class TextAbstractAnswerPasteListener implements View.OnClickListener {
    public final TextAbstractActivity activity;
    public final int mode;

    public TextAbstractAnswerPasteListener(TextAbstractActivity textAbstractActivity, int mode) {
        this.mode = mode;
        this.activity = textAbstractActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextAbstractActivity textAbstractActivity = this.activity;
                List<AnswerResponse> list = textAbstractActivity.answerList;
                // A null or empty answerList skips the picker, yet the description is still hidden
                // and the preference is still written below.
                if (list != null && list.size() > 0) {
                    AnswerPickerFragment newInstance = AnswerPickerFragment.newInstance(textAbstractActivity.companyType);
                    // The dispatcher gets code 9 and the activity, and receives the picker's
                    // answer clicks.
                    newInstance.setOnAnswerClickListener(new CallbackDispatcher(9, textAbstractActivity));
                    newInstance.show(textAbstractActivity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
                ((TextAbstractBinding) textAbstractActivity.binding).answerDescView.setVisibility(8);
                UserPrefs.putBooleanPref(textAbstractActivity.self, "show_answer_desc", false);
                return;
            default:
                // The activity is held as a BaseActivity here, and only its self and binding are
                // used.
                BaseActivity baseActivity = this.activity;
                int i4 = TextAbstractActivity.DEFAULT_INDEX;
                String clipboardText = AppUtils.getClipboardText(baseActivity.self);
                // Null or empty clipboard text leaves the input unchanged.
                if (!TextUtils.isEmpty(clipboardText)) {
                    ((TextAbstractBinding) baseActivity.binding).inputEdit.setText(clipboardText);
                    EditText editText = ((TextAbstractBinding) baseActivity.binding).inputEdit;
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
        }
    }
}
