/*
 * Sends a successful IncomeResponse to income on IncomeViewModel and turns a failing rc with its
 * rd into an ErrorBean on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.IncomeResponse;

import app.api.ResponseObserver;

public final class IncomeResponseCallback extends ResponseObserver {

    public final IncomeViewModel viewModel;

    public IncomeResponseCallback(IncomeViewModel incomeViewModel, IncomeViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = incomeViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            IncomeResponse model = (IncomeResponse) response.getModel();
            // A null model is skipped rather than posted, so income observers never get null from
            // this callback.
            if (model != null) {
                viewModel.income.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
