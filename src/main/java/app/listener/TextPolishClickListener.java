/*
 * Serves several buttons on the polish screen through one click class, with the mode given at
 * construction picking the action. Mode 0 opens the answer picker and retires the answer hint.
 * Mode 1 pastes the clipboard into the input. Mode 2 selects type "3". Any other mode checks login
 * and input length, shows a loading indicator and asks the view model to generate. All modes act
 * on the activity's fields and binding directly.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.util.CommonUtils2;
import app.binding.TextPolishBinding;
import app.dialog.AnswerPickerFragment;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.List;

public final class TextPolishClickListener implements View.OnClickListener {
    public final TextPolishActivity activity;
    public final int mode;

    /**
     * Mode values other than 0, 1 and 2 all fall to the generate branch.
     */
    public TextPolishClickListener(TextPolishActivity textPolishActivity, int mode) {
        this.mode = mode;
        this.activity = textPolishActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                TextPolishActivity textPolishActivity = this.activity;
                List<AnswerResponse> list = textPolishActivity.answers;
                // The picker opens only when answers exist. The hint is hidden regardless.
                if (list != null && list.size() > 0) {
                    AnswerPickerFragment newInstance = AnswerPickerFragment.newInstance(textPolishActivity.companyType);
                    newInstance.setOnAnswerClickListener(new EventDispatcher(6, textPolishActivity));
                    newInstance.show(textPolishActivity.getSupportFragmentManager(), "AnswerDialogFragment");
                }
                ((TextPolishBinding) textPolishActivity.binding).answerDescView.setVisibility(8);
                UserPrefs.putBooleanPref(textPolishActivity.self, "show_answer_desc", false);
                return;
            case 1:
                BaseActivity baseActivity = this.activity;
                int i2 = TextPolishActivity.DEFAULT_INDEX;
                String clipboardText = AppUtils.getClipboardText(baseActivity.self);
                // A null or empty clipboard leaves the input unchanged. Otherwise the clipboard
                // text replaces the whole field rather than being inserted.
                if (!TextUtils.isEmpty(clipboardText)) {
                    ((TextPolishBinding) baseActivity.binding).inputEdit.setText(clipboardText);
                    EditText editText = ((TextPolishBinding) baseActivity.binding).inputEdit;
                    // Moves the cursor to the end of the pasted text.
                    editText.setSelection(editText.getText().length());
                    return;
                }
                return;
            case 2:
                TextPolishActivity textPolishActivity2 = this.activity;
                // The field and updateSelection receive the same value, so they stay in step.
                textPolishActivity2.selectedType = "3";
                textPolishActivity2.updateSelection("3");
                return;
            default:
                TextPolishActivity textPolishActivity3 = this.activity;
                int i3 = TextPolishActivity.DEFAULT_INDEX;
                // A logged-out user is sent to login, and lastInput keeps its old value.
                if (!UserPrefs.isLoggedIn(textPolishActivity3)) {
                    textPolishActivity3.goToLogin();
                    return;
                }
                String input = ((TextPolishBinding) textPolishActivity3.binding).inputEdit.getText().toString();
                // lastInput is stored before the empty check, so an empty field still overwrites
                // it.
                textPolishActivity3.lastInput = input;
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(textPolishActivity3, "\u8bf7\u8f93\u5165\u9700\u8981\u6da6\u8272\u7684\u6587\u7ae0");
                    return;
                } else {
                    // The count is characters left after removing whitespace, and the limit is
                    // half of maxWords with integer division. With maxWords 2000, 1000 passes and
                    // 1001 shows a toast that quotes 1000. With maxWords 5, the limit is 2.
                    textPolishActivity3.wordCount = AppUtils.removeWhitespace(textPolishActivity3.lastInput).length();
                    if (textPolishActivity3.wordCount > textPolishActivity3.maxWords / 2) {
                        ToastUtils.showToast(textPolishActivity3, String.format(textPolishActivity3.getResources().getString(2131755141), Integer.valueOf(textPolishActivity3.maxWords / 2)));
                        return;
                    }
                }
                String text = textPolishActivity3.lastInput;
                // The loading indicator is shown before the request, since generate is called with
                // no further checks.
                CommonUtils2.showLoading(textPolishActivity3, textPolishActivity3.getResources().getString(2131755239));
                // A token of "1" sends the third argument "0", and every other token, null
                // included, sends "2".
                if ("1".equals(textPolishActivity3.token)) {
                    textPolishActivity3.viewModel.generate(textPolishActivity3, text, "0");
                    return;
                } else {
                    textPolishActivity3.viewModel.generate(textPolishActivity3, text, "2");
                    return;
                }
        }
    }
}
