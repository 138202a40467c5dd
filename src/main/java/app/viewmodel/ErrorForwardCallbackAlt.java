/*
 * Reports only failed responses to ViewFlagsViewModel. Any rc other than "0", including null, is
 * posted to errorData as an ErrorBean of rc and rd, and a response with rc "0" is ignored
 * entirely.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class ErrorForwardCallbackAlt extends ResponseObserver {
    public final ViewFlagsViewModel viewModel;

    /**
     * Errors go to the first argument; the second is used only for the superclass constructor.
     */
    public ErrorForwardCallbackAlt(ViewFlagsViewModel viewFlagsViewModel, ViewFlagsViewModel viewFlagsViewModel2) {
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
