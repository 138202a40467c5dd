/*
 * Handles a create-works response for AiWriteViewModel. When rc is "0" and the response has a
 * model, that model is posted to createWorks. Any other code posts an ErrorBean with rc and rd to
 * errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateWorksResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class CreateWorksCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    /**
     * The ErrorViewModel goes to the ResponseObserver superclass and may differ from the view
     * model that receives results.
     */
    public CreateWorksCallback(AiWriteViewModel aiWriteViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = aiWriteViewModel;
    }

    @Override
    public final void onNext(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            CreateWorksResponse model = (CreateWorksResponse) baseResponse.getModel();
            // A success without a model posts nothing, neither to createWorks nor to errorData, so
            // observers see no update at all.
            if (model == null) {
                return;
            }
            this.viewModel.createWorks.postValue(model);
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
