/*
 * Handles two buttons on the convert screen. The mode is fixed at construction and picks the
 * button. Mode 0 asks for confirmation before clearing a non-empty input. Other modes check login,
 * reject empty or over-long input with a toast, then store the prefixed text in the activity's
 * unusedText and pass it to convertText. The activity's wordCount is overwritten on every attempt
 * that gets past the empty check.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextConvertActivity;
import app.binding.ConvertBinding;
import app.util.ToastUtils;

/**
 * Click handler for the convert screen: mode 0 clears the input, and any other mode runs the
 * conversion.
 */
public final class TextConvertSimplifiedListener implements View.OnClickListener {

    public final TextConvertActivity activity;
    public final int mode;

    /**
     * Any int is accepted and only 0 is special, so 1, 2 or -1 all run the conversion.
     */
    public TextConvertSimplifiedListener(TextConvertActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int defaultCode = TextConvertActivity.DEFAULT_CODE;
        switch (mode) {
            case 0:
                //清空
                if (!TextUtils.isEmpty(((ConvertBinding) activity.binding).etContent.getText().toString())) {
                    // This line is reached only for non-empty text, so a click on an empty input
                    // does nothing.
                    final ConfirmDialog dialog = new ConfirmDialog(activity.self);
                    dialog.titleText = "提示";
                    dialog.messageText = "确定清空内容？";
                    // Confirming is handed to TextClearListener for this activity; this class
                    // itself never edits the text.
                    dialog.setOnClickBottomListener(new TextClearListener(activity));
                    dialog.show();
                }
                break;
            default:
                //渲文转换
                if (!UserPrefs.isLoggedIn(activity)) {
                    activity.goToLogin();
                } else {
                    // The text is read fresh on each click, so the checks always see the current
                    // input.
                    final String getInput = ((ConvertBinding) activity.binding).etContent.getText().toString();
                    if (TextUtils.isEmpty(getInput)) {
                        ToastUtils.showToast(activity, activity.getResources().getString(R.string.text_convert));
                    } else {
                        activity.wordCount = AppUtils.removeWhitespace(getInput).length();
                        // Only half of maxWords is allowed, counting non-whitespace characters;
                        // e.g. maxWords 2000 rejects 1001 characters and accepts 1000.
                        if (activity.wordCount > activity.maxWords / 2) {
                            ToastUtils.showToast(activity, String.format(activity.getResources().getString(R.string.max_length), activity.maxWords / 2));
                        } else {
                            // The instruction prefix goes before the raw input, whitespace
                            // included; only the length check ignores whitespace.
                            activity.unusedText = "将下面内容转换为中文简体，内容：" + getInput;
                            // convertText gets the prefixed string, the same value just stored in
                            // unusedText.
                            activity.convertText(activity.unusedText);
                        }
                    }
                }
        }
    }
}
