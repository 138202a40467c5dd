/*
 * Posts the VIP price model from an API reply to vipPrices when rc is "0", and sends any other rc
 * to errorData with the server's rd message.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.VipPricesResponse;

public final class VipPricesCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public VipPricesCallback(AppViewModel viewModel, AppViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            final VipPricesResponse model = (VipPricesResponse) t.getModel();
            // A success with a null model posts nothing, leaving vipPrices unchanged and raising
            // no error.
            if (model != null) {
                viewModel.vipPrices.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
