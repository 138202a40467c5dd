/*
 * Publishes the write configuration. On rc "0", the model, cast to WriteConfigResponse, is posted
 * to AppViewModel.writeConfig; otherwise an ErrorBean of rc and rd is posted to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.WriteConfigResponse;

public final class WriteConfigCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public WriteConfigCallback(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // A null model is posted unchanged, so writeConfig observers may receive null.
            this.viewModel.writeConfig.postValue((WriteConfigResponse) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
