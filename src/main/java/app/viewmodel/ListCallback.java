/*
 * Delivers a text list to AiWriteViewModel. A BaseResponse with rc "0" has its model cast to List
 * and posted to textList, and any other rc posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class ListCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public ListCallback(AiWriteViewModel aiWriteViewModel, AiWriteViewModel aiWriteViewModel2) {
        super(aiWriteViewModel2);
        this.viewModel = aiWriteViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // The raw cast checks only that the model is a List, and a null or empty list is
            // posted as is.
            this.viewModel.textList.postValue((List) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
