/*
 * Handles a mapped reply for AiWriteViewModel: rc "0" posts the CreateDetailsResponse model on the
 * owner's createDetails, a null model is dropped without an error, and any other rc, null
 * included, posts an ErrorBean of rc and rd on the owner's errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateDetailsResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class CreateDetailsCallback extends ResponseObserver {
    private final AiWriteViewModel owner;
    @Override
    public void onNext(Object result) {
        BaseResponse resp = (BaseResponse) result;
        String code = resp.getRc();
        if ("0".equals(code)) {
            CreateDetailsResponse model = (CreateDetailsResponse) resp.getModel();
            if (model != null) {
                this.owner.createDetails.postValue(model);
            }
        } else {
            this.owner.errorData.postValue(new ErrorBean(code, resp.getRd()));
        }
    }
    /**
     * owner receives the posts; viewModel goes to the base ResponseObserver.
     */
    public CreateDetailsCallback(AiWriteViewModel owner, AiWriteViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }
}
