/*
 * Passes the list from an AiWriteViewModel reply to createTypes when rc is "0", and otherwise
 * posts an ErrorBean with the rc and rd. The list is posted as received, even when it is null or
 * empty, unlike in NonEmptyListCallback.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class ModelListCallback extends ResponseObserver {
    public final AiWriteViewModel viewModel;

    public ModelListCallback(AiWriteViewModel viewModel, AiWriteViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            // A raw List cast; the element types are not checked here.
            final List list = (List) t.getModel();
            viewModel.createTypes.postValue(list);
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
