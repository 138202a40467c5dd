/*
 * Runs account log-off once the user confirms a dialog: onConfirm shows a loading indicator, calls
 * the logOff endpoint and hands the mapped result to a BooleanCallback tied to the activity's
 * AppViewModel. Cancelling does nothing.
 */
package app.listener;

import app.api.ApiConfig;
import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.RetrofitProvider;
import app.util.CommonUtils2;
import app.dialog.ConfirmDialog;
import app.rx.observer.ScopedObservable;
import app.viewmodel.AppViewModel;
import app.viewmodel.BooleanCallback;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.LogOffActivity;

import java.util.HashMap;

public final class LogOffCallback implements ConfirmDialog.ChoiceListener {

    public final LogOffActivity activity;

    public LogOffCallback(LogOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        LogOffActivity self = this.activity;
        int code = LogOffActivity.DEFAULT_CODE;
        // The loading indicator is shown before the request is built; this class never hides it.
        CommonUtils2.showLoading(self, self.getResources().getString(R.string.submit_loading_text));
        AppViewModel appViewModel = self.viewModel;
        appViewModel.getClass();
        int apiCode = ApiConfig.DEFAULT_CODE;
        // map the response, run on the io scheduler and deliver on the main thread, bound to the activity's lifecycle
        new ScopedObservable<>(RetrofitProvider.getMainService().logOff(new HashMap<String, Object>()).map(new ResponseMapper(14)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoDisposeProvider.from(self).source).subscribe(new BooleanCallback(appViewModel, appViewModel));
    }

    /**
     * Cancelling sends no request and leaves the screen as it is.
     */
    @Override
    public final void onCancel() {
    }
}
