/*
 * Delivers a background music list to SpeakerWorksViewModel. onNext casts the result to
 * BaseResponse and posts the model list to bgMusicList when rc is "0". Otherwise it posts an
 * ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class BgMusicListCallback extends ResponseObserver {
    public final SpeakerWorksViewModel viewModel;

    public BgMusicListCallback(SpeakerWorksViewModel profileViewModel, SpeakerWorksViewModel profileViewModel2) {
        super(profileViewModel2);
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            List list = (List) baseResponse.getModel();
            // A null or empty list on success is dropped silently, so bgMusicList keeps its last
            // value and no error is raised.
            if (list != null && list.size() > 0) {
                this.viewModel.bgMusicList.postValue(list);
                return;
            }
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
