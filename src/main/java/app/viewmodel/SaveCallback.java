/*
 * Reports the outcome of a save on AiWriteViewModel through its flag LiveData or through
 * errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class SaveCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public SaveCallback(AiWriteViewModel viewModel, ErrorViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        // Success posts true, and failures send the rc with the server's message.
        final String rc = ((BaseResponse) result).getRc();
        if ("0".equals(rc)) {
            // flag only ever receives true here, so observers learn of failures from errorData
            // alone.
            viewModel.flag.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) result).getRd()));
        }
    }
}
