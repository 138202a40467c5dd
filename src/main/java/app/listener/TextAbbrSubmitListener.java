/*
 * Handles two buttons of the text abbreviation screen, with the mode passed at construction
 * choosing the branch. Mode 0 hides the answer description view and stores false under
 * "show_answer_desc" in UserPrefs. Any other mode requires a login, checks the entered text
 * against half of the activity's maxWords, shows a loading indicator and asks the activity's
 * viewModel to generate from the text, passing "0" when userId is "1" and "2" otherwise.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils2;
import app.databinding.TextAbbrBinding;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.TextAbbrActivity;

public final class TextAbbrSubmitListener implements View.OnClickListener {
    public final TextAbbrActivity activity;
    public final int mode;

    public TextAbbrSubmitListener(TextAbbrActivity textAbbrActivity, int mode) {
        this.mode = mode;
        this.activity = textAbbrActivity;
    }

    @Override
    public final void onClick(View view2) {
        switch (this.mode) {
            case 0:
                TextAbbrActivity textAbbrActivity = this.activity;
                int i2 = TextAbbrActivity.DEFAULT_INDEX;
                ((TextAbbrBinding) textAbbrActivity.binding).answerDescView.setVisibility(8);
                // The dismissal is stored under "show_answer_desc", the same key the other
                // listeners in this package write.
                UserPrefs.putBooleanPref(textAbbrActivity.self, "show_answer_desc", false);
                return;
            default:
                TextAbbrActivity textAbbrActivity2 = this.activity;
                int i3 = TextAbbrActivity.DEFAULT_INDEX;
                // Without a login nothing is read from the input, and goToLogin is the only
                // action.
                if (!UserPrefs.isLoggedIn(textAbbrActivity2)) {
                    textAbbrActivity2.goToLogin();
                    return;
                }
                String input = ((TextAbbrBinding) textAbbrActivity2.binding).inputEdit.getText().toString();
                textAbbrActivity2.companyName = input;
                // The input is stored in companyName before this check, so an empty input is
                // stored too and then refused with a toast, sending no request.
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showToast(textAbbrActivity2, "\u8bf7\u8f93\u5165\u9700\u8981\u7f29\u5199\u7684\u6587\u7ae0");
                    return;
                } else {
                    // The limit is half of maxWords, compared with the length after
                    // removeWhitespace; with maxWords 2000, 1000 counted characters pass and 1001
                    // are refused, and integer division turns an odd 1999 into 999.
                    textAbbrActivity2.wordCount = AppUtils.removeWhitespace(textAbbrActivity2.companyName).length();
                    if (textAbbrActivity2.wordCount > textAbbrActivity2.maxWords / 2) {
                        ToastUtils.showToast(textAbbrActivity2, String.format(textAbbrActivity2.getResources().getString(2131755141), Integer.valueOf(textAbbrActivity2.maxWords / 2)));
                        return;
                    }
                }
                String text = textAbbrActivity2.companyName;
                CommonUtils2.showLoading(textAbbrActivity2, textAbbrActivity2.getResources().getString(2131755239));
                // Calling equals on the literal sends a null userId down the "2" branch instead of
                // throwing.
                if ("1".equals(textAbbrActivity2.userId)) {
                    textAbbrActivity2.viewModel.generate(textAbbrActivity2, text, "0");
                    return;
                } else {
                    textAbbrActivity2.viewModel.generate(textAbbrActivity2, text, "2");
                    return;
                }
        }
    }
}
