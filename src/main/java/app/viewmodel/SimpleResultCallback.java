/*
 * Handles a response for AiWriteViewModel that carries no model. rc "0" posts TRUE to sendSuccess,
 * and any other code posts an ErrorBean with the server's rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class SimpleResultCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    /**
     * The view model that receives results and the ErrorViewModel given to the superclass are kept
     * separate.
     */
    public SimpleResultCallback(AiWriteViewModel aiWriteViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = aiWriteViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            this.viewModel.sendSuccess.postValue(Boolean.TRUE);
        } else {
            this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
        }
    }
}
