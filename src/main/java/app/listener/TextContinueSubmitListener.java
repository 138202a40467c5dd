/*
 * Handles two buttons of the text continuation screen. Mode 0 hides layoutAnswerDesc and records
 * the dismissal in UserPrefs. Any other mode runs a nested chain: without a login it opens the
 * login screen; otherwise it stores the input in unusedText, refuses empty text or text longer
 * than half of maxWords, then shows a loading indicator and calls the viewModel's submitText with
 * "0" when memberType is "1" and "2" otherwise. Every outcome ends at the single return after the
 * chain.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.binding.ContinueBinding;
import app.util.CommonUtils2;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextContinueActivity;

public final class TextContinueSubmitListener implements View.OnClickListener {
    public final int type;
    public final TextContinueActivity activity;

    /**
     * i is stored as type and picks the onClick branch; only 0 is treated apart from the rest.
     */
    public TextContinueSubmitListener(TextContinueActivity textContinueActivity, int i) {
        this.type = i;
        this.activity = textContinueActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TextContinueActivity textContinueActivity = this.activity;
                int i = TextContinueActivity.DEFAULT_COUNT;
                ((ContinueBinding) textContinueActivity.binding).layoutAnswerDesc.setVisibility(8);
                // TextTranslateLanguageListener writes the same "show_answer_desc" key, so a
                // dismissal on either screen sets the one shared preference.
                UserPrefs.putBooleanPref(textContinueActivity.self, "show_answer_desc", false);
                return;
            }
            default: {
                TextContinueActivity textContinueActivity2 = this.activity;
                int i2 = TextContinueActivity.DEFAULT_COUNT;
                textContinueActivity2.getClass();
                if (!UserPrefs.isLoggedIn(textContinueActivity2)) {
                    textContinueActivity2.goToLogin();
                } else {
                    // The input is saved on the activity before validation, so unusedText holds
                    // the latest text even when it is refused.
                    textContinueActivity2.unusedText = ((ContinueBinding) textContinueActivity2.binding).etInput.getText().toString();
                    if (TextUtils.isEmpty(textContinueActivity2.unusedText)) {
                        ToastUtils.showToast(textContinueActivity2, "请输入需要续写的文章");
                    } else {
                        // The text is counted after removeWhitespace and compared with maxWords /
                        // 2; with maxWords 3000 the limit is 1500, and that number is formatted
                        // into R.string.ai_text_max_hint.
                        textContinueActivity2.wordCount = AppUtils.removeWhitespace(textContinueActivity2.unusedText).length();
                        if (textContinueActivity2.wordCount > textContinueActivity2.maxWords / 2) {
                            ToastUtils.showToast(textContinueActivity2, String.format(textContinueActivity2.getResources().getString(R.string.ai_text_max_hint), new Object[]{Integer.valueOf(textContinueActivity2.maxWords / 2)}));
                        } else {
                            String str = textContinueActivity2.unusedText;
                            CommonUtils2.showLoading(textContinueActivity2, textContinueActivity2.getResources().getString(R.string.loading));
                            // With the literal first, a null memberType takes the "2" path.
                            if ("1".equals(textContinueActivity2.memberType)) {
                                textContinueActivity2.viewModel.submitText(textContinueActivity2, str, "0");
                            } else {
                                textContinueActivity2.viewModel.submitText(textContinueActivity2, str, "2");
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
