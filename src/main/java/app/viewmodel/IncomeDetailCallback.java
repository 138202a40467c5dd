/*
 * Posts a successful reply's IncomeDetailResponse to incomeDetail on IncomeViewModel; any other
 * rc, null included, posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.IncomeDetailResponse;

import app.api.ResponseObserver;

public final class IncomeDetailCallback extends ResponseObserver {

    public final IncomeViewModel viewModel;

    public IncomeDetailCallback(IncomeViewModel incomeViewModel, IncomeViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = incomeViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            IncomeDetailResponse model = (IncomeDetailResponse) response.getModel();
            // With rc "0" but no model nothing is posted, so incomeDetail keeps its previous
            // value.
            if (model != null) {
                viewModel.incomeDetail.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
