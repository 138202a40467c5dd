/*
 * Signals a finished refresh: rc "0" posts true to refreshDone, and any other code posts an
 * ErrorBean with the rc and the server's message.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class OkCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public OkCallback(AppViewModel viewModel, AppViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            // refreshDone never gets false from here; failures reach only errorData.
            viewModel.refreshDone.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
