/*
 * On rc "0" posts true on AppViewModel.userActivated without reading the model; any other rc
 * becomes an ErrorBean of rc and the server's rd on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class BooleanResultObserver extends ResponseObserver {
    public final AppViewModel viewModel;

    public BooleanResultObserver(AppViewModel viewModel, AppViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        // A null rc fails Objects.equals and takes the error branch.
        if (Objects.equals("0", rc)) {
            viewModel.userActivated.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
