/*
 * Reports a feedback submission: rc "0" posts true on ReportViewModel.reportSuccess.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Objects;

import app.api.ResponseObserver;

public final class FeedbackObserver extends ResponseObserver {
    public final ReportViewModel viewModel;

    public FeedbackObserver(ReportViewModel viewModel, ReportViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        String rc = ((BaseResponse) result).getRc();
        if (Objects.equals("0", rc)) {
            viewModel.reportSuccess.postValue(true);
        } else {
            // The server's rd is ignored; each failure carries the same fixed Chinese message
            // saying feedback failed.
            viewModel.errorData.postValue(new ErrorBean(rc, "反馈失败"));
        }
    }
}
