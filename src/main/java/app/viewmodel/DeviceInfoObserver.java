/*
 * Delivers a successful device-info result on AppViewModel.deviceInfo and reports other result
 * codes on errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;

public final class DeviceInfoObserver extends ResponseObserver {
    public final AppViewModel viewModel;

    /**
     * The error handler is typed as any ErrorViewModel, wider than the AppViewModel that receives
     * the result, so the two may be different objects.
     */
    public DeviceInfoObserver(AppViewModel viewModel, ErrorViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            DeviceInfoResponse model = (DeviceInfoResponse) response.getModel();
            // A null model on success is skipped.
            if (model != null) {
                viewModel.deviceInfo.postValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
