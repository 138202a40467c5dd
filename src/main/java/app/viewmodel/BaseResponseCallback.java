/*
 * Posts every reply to baseResult on IncomeViewModel without looking at rc, so observers of
 * baseResult must check rc themselves; errorData is never touched here.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;

import app.api.ResponseObserver;

public final class BaseResponseCallback extends ResponseObserver {

    public final IncomeViewModel viewModel;

    public BaseResponseCallback(IncomeViewModel incomeViewModel, IncomeViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = incomeViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        viewModel.baseResult.postValue(response);
    }
}
