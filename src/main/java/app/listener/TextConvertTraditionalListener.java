/*
 * Handles the hide-description and start buttons of the conversion screen, with the mode passed in
 * choosing the branch. The start branch requires a login, reads the input, counts it without
 * whitespace and, when the count is within half of maxWords, prefixes the text with a fixed
 * Chinese instruction asking for conversion to traditional Chinese. The resulting request is kept
 * in unusedText and passed to the activity's convertText.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.R;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import app.binding.ConvertBinding;

/**
 * Click handler for the text conversion screen: mode 0 hides the description panel,
 * any other mode validates the input and starts the conversion.
 */
public final class TextConvertTraditionalListener implements View.OnClickListener {
    public final int mode;
    public final TextConvertActivity activity;

    public TextConvertTraditionalListener(TextConvertActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                TextConvertActivity activity1 = this.activity;
                int unusedCount = TextConvertActivity.DEFAULT_COUNT;
                ((ConvertBinding) activity1.binding).descLayout.setVisibility(View.GONE);
                UserPrefs.putBooleanPref(activity1.self, "show_answer_desc", false);
                return;
            }
            default: {
                TextConvertActivity activity = this.activity;
                int unusedCount = TextConvertActivity.DEFAULT_COUNT;
                if (!UserPrefs.isLoggedIn(activity)) {
                    activity.goToLogin();
                    return;
                }
                String textString = ((ConvertBinding) activity.binding).inputEdit.getText().toString();
                // An empty input shows R.string.input_char and converts nothing.
                if (TextUtils.isEmpty(textString)) {
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.input_char));
                    return;
                }
                activity.wordCount = AppUtils.removeWhitespace(textString).length();
                // The test is <=, so a count equal to maxWords / 2 still passes; with maxWords
                // 1000, 500 counted characters convert, and 501 show R.string.char_tip filled with
                // 500.
                if (activity.wordCount <= activity.maxWords / 2) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("将下面内容转换为中文繁体，内容：");
                    stringBuilder.append(textString);
                    // The request carries the raw text with its whitespace; only the length check
                    // ignores whitespace.
                    activity.unusedText = stringBuilder.toString();
                    activity.convertText(activity.unusedText);
                    return;
                }
                ToastUtils.showToast(activity, String.format(activity.getResources().getString(R.string.char_tip), activity.maxWords / 2));
                return;
            }
        }
    }
}
