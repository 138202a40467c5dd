/*
 * Turns a Boolean download outcome into LiveData for SpeakerWorksViewModel: true posts true on
 * downloadFinished, and false posts an ErrorBean with code "-999" and a fixed failure message on
 * errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class SubtitleDownloadCallback extends ResponseObserver {

    private final SpeakerWorksViewModel owner;

    @Override
    public void onNext(Object result) {
        // A null emission throws NullPointerException when unboxed.
        boolean success = (Boolean) result;
        if (success) {
            this.owner.downloadFinished.postValue(true);
        } else {
            this.owner.errorData.postValue(new ErrorBean("-999", "下载文件失败"));
        }
    }

    public SubtitleDownloadCallback(SpeakerWorksViewModel owner, ErrorViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }
}
