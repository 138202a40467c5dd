/*
 * Posts the reply's list to aideList on AiWriteViewModel when rc is "0", and otherwise posts an
 * ErrorBean built from rc and rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

import app.api.ResponseObserver;

public final class AssistantListCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public AssistantListCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            // The raw List cast keeps no element type, and a null model is posted unchanged, so
            // aideList observers must accept null.
            List model = (List) response.getModel();
            viewModel.aideList.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
