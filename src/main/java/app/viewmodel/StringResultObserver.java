/*
 * On rc "0" posts the model as a String on AiWriteViewModel.videoTaskId; other codes go to
 * errorData with their rd.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class StringResultObserver extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public StringResultObserver(AiWriteViewModel viewModel, AiWriteViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            // A non-String model throws ClassCastException, while null passes the cast and is
            // posted.
            viewModel.videoTaskId.postValue((String) response.getModel());
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
