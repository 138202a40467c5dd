/*
 * Turns a boot-up response into view model updates. onNext casts the result to BaseResponse. When
 * its rc is "0", it posts the AppBootUpResponse model to viewModel.appBootUp. Any other rc, null
 * included, posts an ErrorBean of rc and rd to viewModel.errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

public final class AppBootUpCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    /**
     * The first argument receives results and errors; the second is only passed to the superclass
     * constructor.
     */
    public AppBootUpCallback(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            AppBootUpResponse appBootUpResponse = (AppBootUpResponse) baseResponse.getModel();
            // A successful response with a null model posts neither a value nor an error.
            if (appBootUpResponse != null) {
                this.viewModel.appBootUp.postValue(appBootUpResponse);
                return;
            }
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
