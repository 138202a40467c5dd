/*
 * Handles the keyword-extraction screen's hint-close button (type 0) and its submit button (any
 * other type). Submit checks login, then non-empty text, then a length limit. Only then does it
 * show a loading indicator and ask the view model to extract keywords, passing a source code
 * derived from the activity's sourceText.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils2;
import app.databinding.TextKeywordBinding;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;

import com.elbeza.write.melonai.control.activity.TextKeywordActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class TextKeywordSubmitListener implements View.OnClickListener {

    public final int type;
    public final TextKeywordActivity activity;

    public TextKeywordSubmitListener(TextKeywordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseActivity baseActivity = this.activity;
                int i = TextKeywordActivity.INITIAL_INDEX;
                ((TextKeywordBinding) baseActivity.binding).answerDescLayout.setVisibility(View.GONE);
                UserPrefs.putBooleanPref(baseActivity.self, "show_answer_desc", false);
                return;

            default:
                TextKeywordActivity textKeywordActivity = this.activity;
                int i2 = TextKeywordActivity.INITIAL_INDEX;
                textKeywordActivity.getClass();
                // A user who is not logged in is sent to login without the text being read.
                if (!UserPrefs.isLoggedIn(textKeywordActivity)) {
                    textKeywordActivity.goToLogin();
                } else {
                    textKeywordActivity.unusedText = ((TextKeywordBinding) textKeywordActivity.binding).contentEdit.getText().toString();
                    if (TextUtils.isEmpty(textKeywordActivity.unusedText)) {
                        ToastUtils.showToast(textKeywordActivity, "请输入需要提取关键字的文章");
                    } else {
                        // Characters are counted after whitespace is removed, so spaces and line
                        // breaks do not use up the limit.
                        textKeywordActivity.wordCount = AppUtils.removeWhitespace(textKeywordActivity.unusedText).length();
                        // The limit is half of maxWords by integer division; for example, maxWords
                        // 5001 allows 2500 characters. The toast formats that same half into a
                        // resource message.
                        if (textKeywordActivity.wordCount > textKeywordActivity.maxWords / 2) {
                            ToastUtils.showToast(textKeywordActivity, String.format(textKeywordActivity.getResources().getString(2131755141), textKeywordActivity.maxWords / 2));
                        } else {
                            String txtData = textKeywordActivity.unusedText;
                            final String loadingMsg = textKeywordActivity.getResources().getString(2131755239);
                            CommonUtils2.showLoading(textKeywordActivity, loadingMsg);
                            // sourceText "1" sends "0"; any other value, null included, sends "2".
                            if ("1".equals(textKeywordActivity.sourceText))
                                textKeywordActivity.viewModel.extractKeywords(textKeywordActivity, txtData, "0");
                            else
                                textKeywordActivity.viewModel.extractKeywords(textKeywordActivity, txtData, "2");
                        }
                    }
                }
        }
    }
}
