/*
 * Posts a string model to SpeakerWorksViewModel.textResult when the BaseResponse rc is "0".
 * Otherwise it posts an ErrorBean of rc and rd to errorData of that same view model.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

/**
 * The super constructor takes a general ErrorViewModel, while results go to this SpeakerWorksViewModel.
 */
public final class StringValueCallback extends ResponseObserver {
    public final SpeakerWorksViewModel viewModel;

    /**
     * Errors from onNext still go to profileViewModel.errorData, not to the errorViewModel handed
     * to the superclass.
     */
    public StringValueCallback(SpeakerWorksViewModel profileViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            this.viewModel.textResult.postValue((String) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
