/*
 * Handles the speaker tag reply for SpeakerWorksViewModel: rc "0" posts the tag list on the
 * owner's speakerTags, and any other rc posts an ErrorBean of rc and rd on the owner's errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SpeakerTagResponse;

import java.util.List;

import app.api.ResponseObserver;

public final class SpeakerTagsCallback extends ResponseObserver {
    private final SpeakerWorksViewModel owner;

    @Override
    public void onNext(Object result) {
        BaseResponse resp = (BaseResponse) result;
        String code = resp.getRc();
        if ("0".equals(code)) {
            List<SpeakerTagResponse> model = (List<SpeakerTagResponse>) resp.getModel();
            if (model != null) {
                int count = model.size();
                // A null or empty list posts nothing, so observers of speakerTags and tabsData
                // keep whatever tags were posted before.
                if (count > 0) {
                    this.owner.speakerTags.postValue(model);
                }
            }
        } else {
            this.owner.errorData.postValue(new ErrorBean(code, resp.getRd()));
        }
    }
    
    public SpeakerTagsCallback(SpeakerWorksViewModel owner, SpeakerWorksViewModel viewModel) {
        super(viewModel);
        this.owner = owner;
    }

}
