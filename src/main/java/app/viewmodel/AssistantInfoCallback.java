/*
 * Routes a reply to AiWriteViewModel: rc "0" posts the model, cast to AideV2Response, to aideV2,
 * and any other rc, null included, posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.AideV2Response;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class AssistantInfoCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public AssistantInfoCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            // A null model passes the cast and is posted as null; a model of another type throws
            // ClassCastException here.
            AideV2Response model = (AideV2Response) response.getModel();
            viewModel.aideV2.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
