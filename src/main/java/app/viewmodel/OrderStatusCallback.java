/*
 * Carries an order status back to CashOrderViewModel. onNext casts the result to BaseResponse. An
 * rc of "0" with a non-null OrderStatusResponse model posts it to orderStatus, and any other rc
 * posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.OrderStatusResponse;

public final class OrderStatusCallback extends ResponseObserver {
    public final CashOrderViewModel viewModel;

    public OrderStatusCallback(CashOrderViewModel cashOrderViewModel, CashOrderViewModel cashOrderViewModel2) {
        super(cashOrderViewModel2);
        this.viewModel = cashOrderViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        // rc is compared as a string, so "0" matches, but a null or "00" rc is treated as an
        // error.
        if ("0".equals(rc)) {
            OrderStatusResponse orderStatusResponse = (OrderStatusResponse) baseResponse.getModel();
            // Success with a null model posts neither a status nor an error.
            if (orderStatusResponse != null) {
                this.viewModel.orderStatus.postValue(orderStatusResponse);
                return;
            }
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
