/*
 * Handles a response for InterestViewModel. rc "0" posts TRUE to flagLiveData, and any other code
 * posts an ErrorBean to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class FlagResultCallback extends ResponseObserver {
    public final InterestViewModel viewModel;

    /**
     * The first argument receives the results and the second goes to the superclass; they may be
     * different instances.
     */
    public FlagResultCallback(InterestViewModel interestViewModel, InterestViewModel interestViewModel2) {
        super(interestViewModel2);
        this.viewModel = interestViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        // The object is cast to BaseResponse without a check, so any other type throws
        // ClassCastException.
        String rc = ((BaseResponse) obj).getRc();
        if ("0".equals(rc)) {
            this.viewModel.flagLiveData.postValue(Boolean.TRUE);
        } else {
            // Failures carry the rc and the server's message.
            this.viewModel.errorData.postValue(new ErrorBean(rc, ((BaseResponse) obj).getRd()));
        }
    }
}
