package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;

/**
 * Handles the phone-login reply, posting a non-null LoginResponse to loginResult when rc is "0".
 */
public final class PhoneLoginCallback extends ResponseObserver {
    public final LoginViewModel viewModel;

    public PhoneLoginCallback(LoginViewModel viewModel, LoginViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            final LoginResponse data = (LoginResponse) t.getModel();
            // A null model under rc "0" is reported as "-999" with no message.
            if (data != null) {
                viewModel.loginResult.postValue(data);
            } else {
                viewModel.errorData.postValue(new ErrorBean("-999", ""));
            }
        } else {
            // For a failing rc, the server's code and rd message go to errorData unchanged.
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
