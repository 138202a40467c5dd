/*
 * Runs a speaker search from the keyboard's search action. The trimmed text is stored as the
 * activity's keyword, and a non-empty query stops playback, resets paging and the list, then
 * reloads speakers. The keyboard is hidden either way.
 */
package app.listener;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.binding.SpeakerBinding;
import app.util.ToastUtils;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;

/**
 * @apiNote 搜索框的输入监听器
 */
public final class SpeakerEditorActionListener implements TextView.OnEditorActionListener {
    private final SpeakerActivity activity;

    public SpeakerEditorActionListener(SpeakerActivity activity) {
        this.activity = activity;
    }

    /**
     * Other action ids are ignored. An empty query still overwrites keyword but triggers no
     * reload. page, lastId and the list are reset before loadSpeakers is called.
     */
    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 判断是否点击了搜索按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 获取输入的文本内容
            String queryText = view.getText().toString().trim();
            // 更新关键词
            activity.keyword = queryText;
            // 检查输入是否为空
            if (!TextUtils.isEmpty(queryText)) {
                // 停止播放
                activity.stopPlaying();
                // 重置页码
                activity.page = 1;
                // 重置lastId
                activity.lastId = "";
                // 清空当前列表
                activity.speakers.clear();
                // 发送请求查询发音人
                activity.loadSpeakers();
            }
            // 收起键盘
            ToastUtils.hideKeyboard(activity.self, ((SpeakerBinding) activity.binding).searchInput);
        }
        // Returning false lets the editor's default handling of the action run as well.
        return false;
    }
}
