/*
 * On rc "0" posts true on AiWriteViewModel.sendSuccess; other codes become an ErrorBean on
 * errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class SuccessFlagObserver extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public SuccessFlagObserver(AiWriteViewModel viewModel, AiWriteViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            // deleteChat's inline observer posts to this same sendSuccess, which is also read as
            // deleteReplyData, so a true here does not tell which request succeeded.
            viewModel.sendSuccess.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
