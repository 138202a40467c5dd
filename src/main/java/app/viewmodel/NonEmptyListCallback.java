/*
 * Feeds AppViewModel.notices from an API reply: a successful non-empty list is posted, and a
 * failing rc becomes an ErrorBean with the rc and rd.
 */
package app.viewmodel;

import app.api.ResponseObserver;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.List;

public final class NonEmptyListCallback extends ResponseObserver {
    public final AppViewModel viewModel;

    public NonEmptyListCallback(AppViewModel viewModel, AppViewModel viewState) {
        super(viewState);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        final BaseResponse t = (BaseResponse) result;
        final String rc = t.getRc();
        if ("0".equals(rc)) {
            final List list = (List) t.getModel();
            // A null or empty list posts nothing, so observers of notices keep their previous
            // value and are not notified.
            if (list != null && list.size() > 0) {
                viewModel.notices.postValue(list);
            }
        } else {
            viewModel.errorData.postValue(new ErrorBean(rc, t.getRd()));
        }
    }
}
