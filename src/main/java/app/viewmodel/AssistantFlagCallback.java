/*
 * Turns a server reply into a success flag on AiWriteViewModel: rc "0" posts TRUE to
 * deleteSuccess, and any other rc posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class AssistantFlagCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public AssistantFlagCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        // Comparing from the literal sends a null rc to the error branch instead of throwing.
        if ("0".equals(rc)) {
            viewModel.deleteSuccess.postValue(Boolean.TRUE);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
