/*
 * Handles four kinds of clicks on the text rewrite screen, chosen by type. Type 0 opens the answer
 * picker and hides the answer description, type 1 pastes the clipboard, and type 2 selects option
 * "3" through updateSelection. Any other type validates the input and starts a sensitive-content
 * check through the view model. That check runs only after login, non-empty input and a length
 * limit all pass, and a loading dialog is shown before it.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elbeza.write.melonai.control.activity.TextModifyActivity;

import app.databinding.TextModifyBinding;
import app.dialog.AnswerPickerFragment;
import app.util.CommonUtils2;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class TextModifyClickListener implements View.OnClickListener {
    public final int type;
    public final TextModifyActivity activity;

    @Override
    public final void onClick(View v) {
        if (this.type == 0) {
            TextModifyActivity textModifyActivity = this.activity;
            // The picker opens only when answers holds items, while the description is hidden and
            // its preference set to false regardless.
            if (textModifyActivity.answers != null && textModifyActivity.answers.size() > 0) {
                TextModifyActivity textModifyActivity2 = this.activity;
                AnswerPickerFragment fragment = AnswerPickerFragment.newInstance(textModifyActivity2.companyType);
                fragment.setOnAnswerClickListener(new CallbackDispatcher(11, textModifyActivity2));
                fragment.show(textModifyActivity2.getSupportFragmentManager(), "AnswerDialogFragment");
            }
            ((TextModifyBinding) this.activity.binding).answerDescLayout.setVisibility(View.GONE);
            UserPrefs.putBooleanPref(this.activity.self, "show_answer_desc", false);
            return;
        }
        if (this.type == 1) {
            TextModifyActivity textModifyActivity3 = this.activity;
            int defaultIndex = TextModifyActivity.DEFAULT_INDEX;
            String pasteContent = AppUtils.getClipboardText(textModifyActivity3.self);
            // Clipboard text replaces the whole field and the cursor moves to its end; empty
            // clipboard text changes nothing.
            if (!TextUtils.isEmpty(pasteContent)) {
                ((TextModifyBinding) textModifyActivity3.binding).etContent.setText(pasteContent);
                EditText editText = ((TextModifyBinding) textModifyActivity3.binding).etContent;
                editText.setSelection(editText.getText().length());
            }
            return;
        }
        if (this.type == 2) {
            this.activity.selectedType = "3";
            this.activity.updateSelection("3");
            return;
        }
        TextModifyActivity textModifyActivity4 = this.activity;
        int defaultIndex = TextModifyActivity.DEFAULT_INDEX;
        textModifyActivity4.getClass();
        // The checks run in order and stop at the first failure: a logged-out user goes to login,
        // empty input shows a toast, and input over the limit shows the limit message. lastInput
        // and wordCount are stored on the activity as the checks run.
        if (!UserPrefs.isLoggedIn(textModifyActivity4)) {
            textModifyActivity4.goToLogin();
        } else if (TextUtils.isEmpty(textModifyActivity4.lastInput = ((TextModifyBinding) textModifyActivity4.binding).etContent.getText().toString())) {
            ToastUtils.showToast(textModifyActivity4, "请输入需要改写的文章");
        } else if ((textModifyActivity4.wordCount = AppUtils.removeWhitespace(textModifyActivity4.lastInput).length()) > textModifyActivity4.maxWords / 2) {
            ToastUtils.showToast(textModifyActivity4, String.format(textModifyActivity4.getResources().getString(2131755141), Integer.valueOf(textModifyActivity4.maxWords / 2)));
        } else {
            String content = textModifyActivity4.lastInput;
            CommonUtils2.showLoading(textModifyActivity4, textModifyActivity4.getResources().getString(2131755239));
            // When token is "1" the check is sent with "0"; any other token sends it with "2".
            if ("1".equals(textModifyActivity4.token)) {
                textModifyActivity4.viewModel.checkSensitive(textModifyActivity4, content, "0");
            } else {
                textModifyActivity4.viewModel.checkSensitive(textModifyActivity4, content, "2");
            }
        }
    }

    public TextModifyClickListener(TextModifyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
