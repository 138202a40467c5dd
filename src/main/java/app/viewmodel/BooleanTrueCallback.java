/*
 * Reports a plain success flag to CashOrderViewModel. When the BaseResponse rc is "0", it posts
 * Boolean.TRUE to succeeded and ignores the model; any other rc posts an ErrorBean of rc and rd to
 * errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class BooleanTrueCallback extends ResponseObserver {
    public final CashOrderViewModel viewModel;

    public BooleanTrueCallback(CashOrderViewModel cashOrderViewModel, CashOrderViewModel cashOrderViewModel2) {
        super(cashOrderViewModel2);
        this.viewModel = cashOrderViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        // "0".equals(rc) is false for a null rc, so a missing code takes the error path.
        if ("0".equals(rc)) {
            this.viewModel.succeeded.postValue(Boolean.TRUE);
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
