/*
 * Handles the async-process reply for SpeakerWorksViewModel. rc "0" posts the response model to
 * asyncProcess; any other rc posts an ErrorBean with the rc and the server's rd message.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class AsyncProcessCallback extends ResponseObserver {
    public final SpeakerWorksViewModel viewModel;

    public AsyncProcessCallback(SpeakerWorksViewModel viewModel, ErrorViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            // The model is posted even when it is null, so observers can receive null.
            final AsyncProcessResponse data = (AsyncProcessResponse) t.getModel();
            viewModel.asyncProcess.postValue(data);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
