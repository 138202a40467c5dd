/*
 * Handles the buttons of the text expansion screen: mode 0 closes the description and any other
 * mode starts an expansion. The start path writes the input into unusedText and the
 * whitespace-free count into wordCount on the activity, and refuses empty text or counts above
 * maxWords / 2. It then shows a loading message and calls the viewModel's expandText with the
 * activity, the text and a type of "0" or "2".
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.binding.TextExpandBinding;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.TextExpandActivity;
import app.util.CommonUtils2;

/**
 * @apiNote 文本扩写页面-点击事件监听器
 */
public final class TextExpandSubmitListener implements View.OnClickListener {
    private final TextExpandActivity activity;
    //类型 0-关闭说明提示 其他-点击开始
    private final int mode;

    public TextExpandSubmitListener(TextExpandActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                //隐藏说明提示
                ((TextExpandBinding) activity.binding).answerDescLayout.setVisibility(View.GONE);
                //标记不再展示
                UserPrefs.putBooleanPref(activity.self, "show_answer_desc", false);
                break;
            default:
                //检测登录状态
                if (!UserPrefs.isLoggedIn(activity))
                    activity.goToLogin();
                else {
                    //检测字数
                    if (TextUtils.isEmpty(activity.unusedText = ((TextExpandBinding) activity.binding).contentInput.getText().toString())) {
                        // The assignment inside the condition stores the input on the activity
                        // before the empty check, so an empty input is stored too.
                        ToastUtils.showToast(activity, "请输入需要扩写的文章");
                        return;
                    }
                    activity.wordCount = AppUtils.removeWhitespace(activity.unusedText).length();
                    // With maxWords 4000 the limit is 2000, and 2001 counted characters show
                    // R.string.expand_word_limit filled with 2000.
                    if (activity.wordCount > activity.maxWords / 2) {
                        ToastUtils.showToast(activity, String.format(activity.getResources().getString(R.string.expand_word_limit), (activity.maxWords/2)));
                        return;
                    }
                    String request = activity.unusedText;
                    // The loading message appears before the request; the type sent is "0" only
                    // when sourceText equals "1", and a null sourceText gives "2".
                    CommonUtils2.showLoading(activity, activity.getResources().getString(R.string.loading_expanding));
                    // 发送请求扩写文本
                    if ("1".equals(activity.sourceText))
                        activity.viewModel.expandText(activity, request, "0");
                    else
                        activity.viewModel.expandText(activity, request, "2");
                }
                break;
        }
    }
}
