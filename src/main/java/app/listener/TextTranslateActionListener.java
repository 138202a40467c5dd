/*
 * Click handler for TextTranslateActivity. Type 0 asks for confirmation before clearing the input.
 * Any other type validates the input and starts a translation request. Both copy etInput's text
 * into pendingText. On the translate path it is then replaced by the formatted prompt, so
 * pendingText holds the prompt once the sensitivity check starts.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.databinding.TextTranslateBinding;
import app.util.CommonUtils2;
import app.dialog.ConfirmDialog;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

public final class TextTranslateActionListener implements View.OnClickListener {
    public final int type;
    public final TextTranslateActivity activity;

    public TextTranslateActionListener(TextTranslateActivity textTranslateActivity, int i) {
        this.type = i;
        this.activity = textTranslateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TextTranslateActivity textTranslateActivity = this.activity;
                int i = TextTranslateActivity.DEFAULT_FLAG;
                textTranslateActivity.pendingText = ((TextTranslateBinding) textTranslateActivity.binding).etInput.getText().toString();
                // Empty input opens no dialog. The clearing itself is done by
                // TextTranslateDialogListener after the user confirms.
                if (!TextUtils.isEmpty(textTranslateActivity.pendingText)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(textTranslateActivity.self);
                    confirmDialog.titleText = "提示";
                    confirmDialog.messageText = "确定清空内容？";
                    confirmDialog.setOnClickBottomListener(new TextTranslateDialogListener(textTranslateActivity));
                    confirmDialog.show();
                    return;
                }
                return;
            }
            default: {
                TextTranslateActivity textTranslateActivity2 = this.activity;
                int i2 = TextTranslateActivity.DEFAULT_FLAG;
                textTranslateActivity2.getClass();
                // Users who are not logged in are sent to login, and the input is not read.
                if (!UserPrefs.isLoggedIn(textTranslateActivity2)) {
                    textTranslateActivity2.goToLogin();
                } else {
                    textTranslateActivity2.pendingText = ((TextTranslateBinding) textTranslateActivity2.binding).etInput.getText().toString();
                    if (TextUtils.isEmpty(textTranslateActivity2.pendingText)) {
                        ToastUtils.showToast(textTranslateActivity2, "请输入需要翻译的文章");
                    } else {
                        // Counts characters after whitespace is removed. For example, "ab c d"
                        // counts as 4.
                        textTranslateActivity2.wordCount = AppUtils.removeWhitespace(textTranslateActivity2.pendingText).length();
                        // The limit is half of maxWords, using integer division. With maxWords
                        // 5001 the limit is 2500: 2500 passes and 2501 is rejected with a hint
                        // showing 2500.
                        if (textTranslateActivity2.wordCount > textTranslateActivity2.maxWords / 2) {
                            ToastUtils.showToast(textTranslateActivity2, String.format(textTranslateActivity2.getResources().getString(R.string.ai_text_max_hint), new Object[]{Integer.valueOf(textTranslateActivity2.maxWords / 2)}));
                        } else {
                            // The prompt is built from the translate_text resource with the target
                            // language first and the text second. This exact string is what
                            // checkSensitive receives.
                            String format = String.format(textTranslateActivity2.getResources().getString(R.string.translate_text), new Object[]{textTranslateActivity2.targetLanguage, textTranslateActivity2.pendingText});
                            textTranslateActivity2.pendingText = format;
                            // The loading indicator is shown here, and nothing in this method
                            // dismisses it.
                            CommonUtils2.showLoading(textTranslateActivity2, textTranslateActivity2.getResources().getString(R.string.loading));
                            // userId "1" sends "0" as the last checkSensitive argument; any other
                            // userId sends "2".
                            if ("1".equals(textTranslateActivity2.userId)) {
                                textTranslateActivity2.viewModel2.checkSensitive(textTranslateActivity2, format, "0");
                            } else {
                                textTranslateActivity2.viewModel2.checkSensitive(textTranslateActivity2, format, "2");
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
