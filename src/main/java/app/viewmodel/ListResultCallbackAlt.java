/*
 * Fills AppViewModel.answers. When rc is "0", the List model is posted there; otherwise an
 * ErrorBean of rc and rd is posted to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class ListResultCallbackAlt extends ResponseObserver {
    public final AppViewModel viewModel;

    public ListResultCallbackAlt(AppViewModel appViewModel, AppViewModel appViewModel2) {
        super(appViewModel2);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            // postValue hands the value to the main thread, and if several posts land before it
            // runs, observers see only the latest list. A null list is posted too.
            this.viewModel.answers.postValue((List) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
