package app.viewmodel;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SmartInfoResponse;

public final class SmartInfoCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    /**
     * viewState may be any ErrorViewModel, not necessarily the same object as viewModel.
     */
    public SmartInfoCallback(AiWriteViewModel viewModel, ErrorViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        // On success the model is posted even if it is null. Errors keep the rc and the
        // server's message.
        if ("0".equals(rc)) {
            final SmartInfoResponse data = (SmartInfoResponse) t.getModel();
            viewModel.smartInfoDetail.postValue(data);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
