/*
 * Turns an API reply into the VIP status: rc "0" posts true to vipStatus, and any other rc posts
 * an ErrorBean with its rc and rd. This callback never posts false.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class BooleanCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public BooleanCallback(AppViewModel viewModel, AppViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            viewModel.vipStatus.postValue(true);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
