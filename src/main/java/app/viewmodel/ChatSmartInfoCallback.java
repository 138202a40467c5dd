/*
 * Routes a reply to AiWriteViewModel: rc "0" posts the SmartInfoResponse model to smartInfo, and
 * any other rc posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;

import app.api.ResponseObserver;

public final class ChatSmartInfoCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public ChatSmartInfoCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            SmartInfoResponse model = (SmartInfoResponse) response.getModel();
            // There is no null check, so smartInfo observers can receive null when the server
            // sends rc "0" with no model.
            viewModel.smartInfo.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
