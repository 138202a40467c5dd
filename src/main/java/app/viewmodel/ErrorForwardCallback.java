/*
 * Forwards only failures to ViewFlagsViewModel. A BaseResponse whose rc is not "0", null included,
 * becomes an ErrorBean of rc and rd on errorData, while a successful response changes nothing.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class ErrorForwardCallback extends ResponseObserver {
    public final ViewFlagsViewModel viewModel;

    /**
     * The first argument receives the errors; the second is only passed to the superclass
     * constructor.
     */
    public ErrorForwardCallback(ViewFlagsViewModel viewFlagsViewModel, ViewFlagsViewModel viewFlagsViewModel2) {
        super(viewFlagsViewModel2);
        this.viewModel = viewFlagsViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if (!"0".equals(rc)) {
            this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
