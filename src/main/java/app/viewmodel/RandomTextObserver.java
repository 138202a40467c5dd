/*
 * Posts the RandomTextResponse of a successful request on AiWriteViewModel.randomText, and other
 * result codes to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.RandomTextResponse;

import java.util.Objects;

import app.api.ResponseObserver;

public final class RandomTextObserver extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public RandomTextObserver(AiWriteViewModel viewModel, AiWriteViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            // There is no null check, so a null model is posted and observers of randomText
            // receive null.
            RandomTextResponse model = (RandomTextResponse) response.getModel();
            viewModel.randomText.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
