/*
 * Passes a single WorksBean to SpeakerWorksViewModel.selectedWorks. When rc is "0" and the model
 * is non-null, it is posted, while a null model on success posts nothing. Any other rc posts an
 * ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.WorksBean;

public final class WorksCallback extends ResponseObserver {
    public final SpeakerWorksViewModel viewModel;

    /**
     * The first argument receives results and errors; the second is only given to the superclass
     * constructor.
     */
    public WorksCallback(SpeakerWorksViewModel profileViewModel, SpeakerWorksViewModel profileViewModel2) {
        super(profileViewModel2);
        this.viewModel = profileViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            WorksBean worksBean = (WorksBean) baseResponse.getModel();
            if (worksBean != null) {
                this.viewModel.selectedWorks.postValue(worksBean);
                return;
            }
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
