/*
 * Posts a successful reply's InterestV2Response to interestLiveData on InterestViewModel and
 * reports any other rc, with rd, on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.InterestV2Response;

import app.api.ResponseObserver;

public final class InterestCallback extends ResponseObserver {

    public final InterestViewModel viewModel;

    public InterestCallback(InterestViewModel viewModel, InterestViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            InterestV2Response model = (InterestV2Response) response.getModel();
            // The model is posted without a null check, so interestLiveData can receive null on a
            // success that carries no model.
            viewModel.interestLiveData.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
