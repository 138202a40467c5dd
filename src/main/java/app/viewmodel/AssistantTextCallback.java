/*
 * Posts a successful string reply to replyText on AiWriteViewModel; any other rc becomes an
 * ErrorBean of rc and rd on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class AssistantTextCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public AssistantTextCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            String model = (String) response.getModel();
            // There is no empty check here, so null or "" is posted to replyText as it arrives.
            viewModel.replyText.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
