/*
 * Turns emissions for VideoTranscribeFragment into either an error toast or the next step of the
 * transcription flow, depending on the mode given at construction.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;

import app.base.PermissionFragment;
import app.util.CommonUtils2;

/**
 * Observer used by VideoTranscribeFragment for errors and the extracted copy text.
 */
public final class CopywritingObserver implements Observer {

    /**
     * 0 = error toast, otherwise = extracted copy text
     */
    public final int mode;
    public final VideoTranscribeFragment owner;

    public CopywritingObserver(VideoTranscribeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                PermissionFragment permissionFragment = owner;
                ErrorBean errorBean = (ErrorBean) o;
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
            default:
                VideoTranscribeFragment fileTranscribeFragment2 = owner;
                String text = (String) o;
                if (!TextUtils.isEmpty(text)) {
                    // The text is stored on the fragment before submitText is called, so the
                    // fragment keeps the exact text that was submitted.
                    fileTranscribeFragment2.resultText = text;
                    fileTranscribeFragment2.batchViewModel.submitText(fileTranscribeFragment2, text);
                    return;
                }
                // Empty or null text ends the flow. No submission is made, so the loading
                // indicator is dismissed here along with the failure toast.
                fileTranscribeFragment2.showToast("文案提取失败，请稍后重试");
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
