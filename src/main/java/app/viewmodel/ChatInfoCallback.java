/*
 * Posts a successful reply's ChatInfoResponse to chatInfo on AiWriteViewModel and reports any
 * other rc, with rd, as an ErrorBean on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatInfoResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class ChatInfoCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public ChatInfoCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            ChatInfoResponse model = (ChatInfoResponse) response.getModel();
            // A null model with rc "0" posts nothing, so chatInfo keeps its last value and no
            // error is shown either.
            if (model != null) {
                viewModel.chatInfo.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
