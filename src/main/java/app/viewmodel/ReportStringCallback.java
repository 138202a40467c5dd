/*
 * Hands a successful, non-empty string reply to reportMessage on ReportViewModel; a failing rc and
 * its rd go to errorData as an ErrorBean.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

public final class ReportStringCallback extends ResponseObserver {

    public final ReportViewModel viewModel;

    public ReportStringCallback(ReportViewModel viewModel, ReportViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            String msg = (String) response.getModel();
            if (!TextUtils.isEmpty(msg)) {
                // setValue delivers at once but must be called on the main thread, unlike the
                // postValue used for errors below.
                viewModel.reportMessage.setValue(msg);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
