/*
 * Delivers a login reply to LoginViewModel. With rc "0" and a non-null LoginResponse, the model
 * goes to loginResult; otherwise an ErrorBean goes to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;

public final class LoginObserver extends ResponseObserver {
    public final LoginViewModel viewModel;

    public LoginObserver(LoginViewModel viewModel, LoginViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            final LoginResponse data = (LoginResponse) t.getModel();
            // A success code with no model still counts as a failure: it becomes rc "-999" with an
            // empty message, because the server gave no text.
            if (data != null) {
                viewModel.loginResult.postValue(data);
            } else {
                viewModel.errorData.postValue(new ErrorBean("-999", ""));
            }
        } else {
            // Any other code keeps the server's rc and rd.
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
