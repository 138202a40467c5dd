/*
 * Hands a cash order result to CashOrderViewModel. When rc is "0", the model is cast to
 * CashOrderResponse and posted to cashOrder; otherwise an ErrorBean of rc and rd goes to
 * errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CashOrderResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class CashOrderCallback extends ResponseObserver {
    public final CashOrderViewModel viewModel;

    public CashOrderCallback(CashOrderViewModel cashOrderViewModel, CashOrderViewModel cashOrderViewModel2) {
        super(cashOrderViewModel2);
        this.viewModel = cashOrderViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // There is no null check here, so a null model is posted as null, and a model of
            // another type throws ClassCastException.
            this.viewModel.cashOrder.postValue((CashOrderResponse) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
