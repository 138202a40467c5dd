/*
 * Observes FileTranscribeFragment's text extraction: mode 0 shows a received error and hides
 * loading, and any other mode stores non-empty text and starts a process query with it.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;

import app.base.PermissionFragment;
import app.util.CommonUtils2;

public final class TextExtractObserver implements Observer {
    public final FileTranscribeFragment owner;
    public final int mode;

    public TextExtractObserver(FileTranscribeFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                PermissionFragment fragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;

                fragment.showToast(errorBean.getErrorMsg());
                CommonUtils2.dismissLoading();
                return;
            default:
                FileTranscribeFragment transcribeFragment = this.owner;
                String text = (String) obj;

                if (!TextUtils.isEmpty(text)) {
                    // Stored on the fragment before queryProcess runs, and loading stays up while
                    // the query is under way.
                    transcribeFragment.extractedText = text;
                    transcribeFragment.ttsViewModel.queryProcess(transcribeFragment, text);
                } else {
                    transcribeFragment.showToast("文案提取失败，请稍后重试");
                    CommonUtils2.dismissLoading();
                }
                return;
        }
    }
}
