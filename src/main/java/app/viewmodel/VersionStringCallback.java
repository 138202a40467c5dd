/*
 * Sets AppViewModel.selectedId to the String model when rc is "0". A different rc, null included,
 * becomes an ErrorBean of rc and rd on errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class VersionStringCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public VersionStringCallback(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // postValue may be called from any thread, and the value reaches observers later on
            // the main thread.
            this.viewModel.selectedId.postValue((String) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
