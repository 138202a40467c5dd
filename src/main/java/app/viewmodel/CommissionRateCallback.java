/*
 * Posts a successful reply's CommissionRateResponse to commissionRate on IncomeViewModel; a rc
 * other than "0" instead posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CommissionRateResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class CommissionRateCallback extends ResponseObserver {

    public final IncomeViewModel viewModel;

    public CommissionRateCallback(IncomeViewModel viewModel, IncomeViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        // A null rc fails equals on the literal and is handled as an error.
        if ("0".equals(rc)) {
            CommissionRateResponse model = (CommissionRateResponse) response.getModel();
            // Skipping null keeps the last rate shown; with rc "0" and no model, neither LiveData
            // changes.
            if (model != null) {
                viewModel.commissionRate.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
