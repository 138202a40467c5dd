/*
 * Receives the reply to VoiceViewModel.uploadMp3: rc "0" posts the UploadMp3Response to
 * uploadResult, which fileData also exposes, and any other rc posts an ErrorBean of rc and rd to
 * errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.UploadMp3Response;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class UploadMp3Callback extends ResponseObserver {

    public final VoiceViewModel viewModel;

    public UploadMp3Callback(VoiceViewModel voiceViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = voiceViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            UploadMp3Response uploadMp3Response = (UploadMp3Response) response.getModel();
            // A null model is dropped silently: uploadResult keeps its last value and no error is
            // posted.
            if (uploadMp3Response != null) {
                viewModel.uploadResult.postValue(uploadMp3Response);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
