/*
 * Stores a string result in AppViewModel.userId when rc is "0", casting the model to String. Any
 * other rc posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class StringResultCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public StringResultCallback(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // A null model is posted as null, and a non-String model throws ClassCastException.
            this.viewModel.userId.postValue((String) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
