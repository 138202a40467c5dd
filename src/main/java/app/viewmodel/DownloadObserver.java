/*
 * Turns a Boolean outcome into either a true on AppViewModel.registrationDone or a fixed
 * ErrorBean.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class DownloadObserver extends ResponseObserver {
    public final AppViewModel viewModel;

    public DownloadObserver(AppViewModel viewModel, AppViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        // A null result throws NullPointerException on unboxing; false posts code -999 with a
        // fixed Chinese message saying the file download failed.
        if ((Boolean) result) {
            viewModel.registrationDone.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean("-999", "下载文件失败"));
        }
    }
}
