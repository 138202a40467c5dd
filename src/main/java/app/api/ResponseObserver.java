package app.api;

import app.base.ErrorViewModel;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.base.BaseApplication;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * All overrides are final, so subclasses cannot change how errors and loading reach viewState.
 * Subclasses define onNext, the handling of the parsed response.
 */
public abstract class ResponseObserver<T> implements Observer<T> {
    public ErrorViewModel viewState;

    public ResponseObserver(ErrorViewModel viewState) {
        this.viewState = viewState;
    }

    @Override
    public final void onSubscribe(Disposable d) {

    }

    @Override
    public final void onError(Throwable e) {
        e.getMessage();
        // Any failure becomes an ErrorBean with code "999"; a null message shows as "null" after
        // the colon.
        ErrorBean msgBean = new ErrorBean("999", BaseApplication.appContext.getResources()
                .getString(R.string.network_fail) + ":" + e.getMessage());
        // postValue, not setValue, lets this run off the main thread.
        viewState.errorData.postValue(msgBean);
    }

    @Override
    public final void onComplete() {
        // Posts TRUE to loadingData; this class never posts FALSE.
        viewState.loadingData.postValue(Boolean.TRUE);
    }
}
