/*
 * Passes a successful string reply to feedbackResult on FeedbackViewModel and leaves empty ones
 * out.
 */
package app.viewmodel;

import android.text.TextUtils;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import app.api.ResponseObserver;

/**
 * Hands a successful string result to feedbackResult. Failures post rc and rd to errorData.
 */
public final class FeedbackStringCallback extends ResponseObserver {

    public final FeedbackViewModel viewModel;

    public FeedbackStringCallback(FeedbackViewModel feedbackViewModel, FeedbackViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = feedbackViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse response = (BaseResponse) result;
        String rc = response.getRc();
        if ("0".equals(rc)) {
            String model = (String) response.getModel();
            if (!TextUtils.isEmpty(model)) {
                // setValue, unlike the postValue used for errors, must run on the main thread and
                // notifies observers at once, so this callback needs a stream that is observed on
                // the main thread.
                viewModel.feedbackResult.setValue(model);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, response.getRd()));
        }
    }
}
