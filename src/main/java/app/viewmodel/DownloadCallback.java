/*
 * Writes a downloaded response body to storage through StorageUtils, passing token along. It posts
 * true to loginBusy only when the write reports success; a failed write posts nothing and raises
 * no error.
 */
package app.viewmodel;

import app.api.ResponseObserver;
import app.util.StorageUtils;

import java.io.InputStream;

import okhttp3.ResponseBody;

public final class DownloadCallback extends ResponseObserver {
    public final LoginViewModel viewModel;
    public final String token;

    public DownloadCallback(LoginViewModel viewModel, LoginViewModel viewState, String token) {
        super(viewState);
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final void onNext(Object s) {
        final ResponseBody responseBody = (ResponseBody) s;
        final InputStream input = responseBody.byteStream();
        // The body's byte stream goes straight to the writer; nothing is buffered here.
        if (StorageUtils.writeStreamToFile(input, token)) {
            viewModel.loginBusy.postValue(true);
        }
    }
}
