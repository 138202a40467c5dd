/*
 * Delivers the string a successful reply carries to ossUrl on VoiceViewModel as the observer
 * fetchOssUrl uses; a failing rc and its rd go to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class AudioUrlCallback extends ResponseObserver {

    public final VoiceViewModel viewModel;

    public AudioUrlCallback(VoiceViewModel voiceViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = voiceViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            // The model is cast to String and posted even when null, so ossUrl observers must
            // accept null.
            viewModel.ossUrl.postValue((String) response.getModel());
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
