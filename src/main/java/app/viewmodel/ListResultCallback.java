/*
 * Feeds tag names into AppViewModel. An rc of "0" posts the model, cast to List, to tagNames, and
 * every other rc posts an ErrorBean of rc and rd to errorData.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import app.base.ErrorViewModel;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class ListResultCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    /**
     * The superclass gets any ErrorViewModel, which need not be the AppViewModel that this class
     * posts results and errors to.
     */
    public ListResultCallback(AppViewModel appViewModel, ErrorViewModel errorViewModel) {
        super(errorViewModel);
        this.viewModel = appViewModel;
    }

    @Override
    public final void onNext(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        String rc = baseResponse.getRc();
        if ("0".equals(rc)) {
            this.viewModel.tagNames.postValue((List) baseResponse.getModel());
            return;
        }
        this.viewModel.errorData.postValue(new ErrorBean(rc, baseResponse.getRd()));
    }
}
