package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

/**
 * Handles the app-active report sent at start: rc "0" posts userActivated, any other code becomes
 * an ErrorBean on errorData.
 */
public final class ActiveObserver extends ResponseObserver {
    public final AppViewModel viewModel;

    public ActiveObserver(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            this.viewModel.userActivated.postValue(true);
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
