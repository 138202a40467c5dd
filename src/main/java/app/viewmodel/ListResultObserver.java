/*
 * Publishes a successful report list on ReportViewModel.reportList and forwards other result codes
 * with their rd to errorData.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;
import java.util.Objects;

import app.api.ResponseObserver;

public final class ListResultObserver extends ResponseObserver {
    public final ReportViewModel viewModel;

    public ListResultObserver(ReportViewModel viewModel, ReportViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if (Objects.equals("0", rc)) {
            // The raw List cast checks no element type, and a null model is posted as null.
            List model = (List) response.getModel();
            viewModel.reportList.postValue(model);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
