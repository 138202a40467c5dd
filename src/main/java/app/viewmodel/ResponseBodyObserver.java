/*
 * Hands a downloaded OkHttp ResponseBody straight to AppViewModel.downloadedBody, with no
 * result-code check.
 */
package app.viewmodel;

import okhttp3.ResponseBody;

import app.api.ResponseObserver;

public final class ResponseBodyObserver extends ResponseObserver {
    public final AppViewModel viewModel;

    public ResponseBodyObserver(AppViewModel viewModel, AppViewModel errorMessageHandler) {
        super(errorMessageHandler);
        this.viewModel = viewModel;
    }

    @Override
    public final void onNext(Object result) {
        ResponseBody body = (ResponseBody) result;
        // The body is posted open; under OkHttp's rules whoever reads it must close it.
        viewModel.downloadedBody.postValue(body);
    }
}
