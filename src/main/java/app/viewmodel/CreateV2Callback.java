/*
 * Handles a mapped reply for AiWriteViewModel: rc "0" posts the CreateV2Response model on the
 * owner's createV2, and any other rc, null included, posts an ErrorBean of rc and rd on the
 * owner's errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateV2Response;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class CreateV2Callback extends ResponseObserver {

    private final AiWriteViewModel owner;

    @Override
    public void onNext(Object result) {
        BaseResponse resp = (BaseResponse) result;
        String code = resp.getRc();
        if ("0".equals(code)) {
            CreateV2Response model = (CreateV2Response) resp.getModel();
            // There is no null check here, so a success without a model posts null to createV2.
            this.owner.createV2.postValue(model);
        } else {
            this.owner.errorData.postValue(new ErrorBean(code, resp.getRd()));
        }
    }

    public CreateV2Callback(AiWriteViewModel owner, AiWriteViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }
}
