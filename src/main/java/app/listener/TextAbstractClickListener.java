/*
 * Handles two buttons of the text-summary screen by mode. Mode 0 hides the description panel and
 * records that in preferences. Any other mode validates the input and starts the summary request:
 * it checks login, stores the input on the activity, enforces a length limit, shows a loading
 * indicator and calls the activity's viewModel.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextAbstractActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.databinding.TextAbstractBinding;
import app.util.CommonUtils2;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;

public final class TextAbstractClickListener implements View.OnClickListener {
    public final int mode;
    public final TextAbstractActivity activity;

    public TextAbstractClickListener(TextAbstractActivity textAbstractActivity, int i) {
        this.mode = i;
        this.activity = textAbstractActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseActivity textAbstractActivity = this.activity;
                int i = TextAbstractActivity.DEFAULT_INDEX;
                ((TextAbstractBinding) textAbstractActivity.binding).descLayout.setVisibility(8);
                // Setting visibility 8 (View.GONE) also frees the panel's layout space; the
                // dismissal is stored under show_answer_desc, the same key
                // TextPolishSwitchListener writes.
                UserPrefs.putBooleanPref(textAbstractActivity.self, "show_answer_desc", false);
                return;
            default:
                TextAbstractActivity textAbstractActivity2 = this.activity;
                int i2 = TextAbstractActivity.DEFAULT_INDEX;
                textAbstractActivity2.getClass();
                if (!UserPrefs.isLoggedIn(textAbstractActivity2)) {
                    // A logged-out user is sent to login, and the input is never read.
                    textAbstractActivity2.goToLogin();
                    return;
                }
                String obj = ((TextAbstractBinding) textAbstractActivity2.binding).inputText.getText().toString();
                textAbstractActivity2.companyName = obj;
                if (TextUtils.isEmpty(obj)) {
                    // Empty input stops here with a fixed toast message, before any count is made.
                    ToastUtils.showToast(textAbstractActivity2, "\u8bf7\u8f93\u5165\u9700\u8981\u63d0\u53d6\u6458\u8981\u7684\u6587\u7ae0");
                    return;
                }
                textAbstractActivity2.wordCount = AppUtils.removeWhitespace(textAbstractActivity2.companyName).length();
                // The limit is half of maxWords by integer division and is compared with the
                // length after whitespace is removed; with maxWords 2000, a 1001-character text is
                // refused, and with maxWords 5 the limit is 2.
                int i3 = textAbstractActivity2.maxWords / 2;
                if (textAbstractActivity2.wordCount > i3) {
                    ToastUtils.showToast(textAbstractActivity2, String.format(textAbstractActivity2.getResources().getString(R.string.limit_words_tips), Integer.valueOf(i3)));
                    return;
                } else {
                    CommonUtils2.showLoading(textAbstractActivity2, textAbstractActivity2.getResources().getString(R.string.loading_ai_abstract));
                    // With the literal first, a null userId takes the "2" branch instead of
                    // throwing.
                    if ("1".equals(textAbstractActivity2.userId)) {
                        textAbstractActivity2.viewModel.requestAbstract(textAbstractActivity2, textAbstractActivity2.companyName, "0");
                        return;
                    } else {
                        textAbstractActivity2.viewModel.requestAbstract(textAbstractActivity2, textAbstractActivity2.companyName, "2");
                        return;
                    }
                }
        }
    }
}
