/*
 * Confirm handler for a TwoButtonDialog in AideListFragment. It posts the stored smart id to the
 * server and reports the outcome through the fragment's AiWriteViewModel.
 */
package app.ui;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.dialog.TwoButtonDialog;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.SuccessFlagObserver;

import java.util.HashMap;

public final class ChatSmartIdCallback implements TwoButtonDialog.OnDialogButtonListener {
    public final String smartId;
    public final AideListFragment owner;

    public @Override
    void onRightClick() {
    }

    public ChatSmartIdCallback(AideListFragment fragment, String smartId2) {
        this.owner = fragment;
        this.smartId = smartId2;
    }

    /**
     * Only the left button acts; the right button does nothing.
     */
    public @Override
    void onLeftClick() {
        AideListFragment fragment = this.owner;
        String str = this.smartId;
        fragment.showMessage(fragment.getResources().getString(2131755246));
        AiWriteViewModel viewModel = fragment.viewModel;
        viewModel.getClass();
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap hashMap = app.util.MapBuilder.of("smartid", str);
        // Sends a map with the single key smartid on the IO scheduler and maps the reply with
        // ResponseMapper(5). The result is delivered on the main thread, with the subscription
        // tied to the fragment's lifecycle so it is disposed with it. SuccessFlagObserver then
        // passes the result to the view model.
        new app.rx.observer.ScopedObservable<>(RetrofitProvider.getApiService().postSmartId(hashMap).map(new ResponseMapper(5)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoDisposeProvider.from(fragment).source).subscribe(new SuccessFlagObserver(viewModel, viewModel));
    }
}
