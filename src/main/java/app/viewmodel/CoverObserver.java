/*
 * Publishes a successful cover result on AiWriteViewModel.cover and sends any other rc, with its
 * rd, to errorData as an ErrorBean.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CoverResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class CoverObserver extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public CoverObserver(AiWriteViewModel viewModel, AiWriteViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            CoverResponse model = (CoverResponse) response.getModel();
            // A null model on success posts nothing, leaving observers of cover without an update.
            if (model != null) {
                viewModel.cover.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
