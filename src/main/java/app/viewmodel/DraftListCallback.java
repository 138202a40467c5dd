package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class DraftListCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public DraftListCallback(AiWriteViewModel viewModel, AiWriteViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        // On success the list is posted as-is, possibly null or empty. Errors keep the rc and
        // the server's message.
        if ("0".equals(rc)) {
            final List data = (List) t.getModel();
            viewModel.smartInfoList.postValue(data);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
