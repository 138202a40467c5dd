/*
 * Forwards a successful string reply to textData on AiWriteViewModel and sends a failing rc with
 * its rd to errorData.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class AssistantStringCallback extends ResponseObserver {

    public final AiWriteViewModel viewModel;

    public AssistantStringCallback(AiWriteViewModel viewModel, AiWriteViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            String model = (String) response.getModel();
            // TextUtils.isEmpty is true for null and "", so an empty success posts nothing and
            // textData keeps its previous value, with no error posted either.
            if (!TextUtils.isEmpty(model)) {
                viewModel.textData.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
