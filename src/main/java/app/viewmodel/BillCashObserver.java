/*
 * Posts a successful bill-cash result on CashOrderViewModel.billCash, which screens also read as
 * recordData, and turns any other rc into an ErrorBean on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BillCashResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class BillCashObserver extends ResponseObserver {
    public final CashOrderViewModel viewModel;

    public BillCashObserver(CashOrderViewModel viewModel, CashOrderViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            BillCashResponse model = (BillCashResponse) response.getModel();
            // A null model on rc "0" is dropped, so neither billCash nor errorData changes.
            if (model != null) {
                viewModel.billCash.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
