/*
 * Dispatches the main screen's LiveData updates by the constructor's type. Type 0 shows an error
 * message as a toast, 1 sends an activation report to the server, 2 stores the device id, 3 stores
 * whether writing is charged, and any other value closes the loading indicator. The report branch
 * reads the oaid from preferences and the activity's lastPath, builds the request map, and runs
 * the call on an IO thread with results observed on the main thread, scoped to the activity. The
 * remaining branches only touch preferences or the UI.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.util.CommonUtils2;
import app.api.ApiRequest;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.viewmodel.ErrorOnlyCallback;
import app.viewmodel.ViewFlagsViewModel;

import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;

public final class MainActivityObserver implements Observer {

    public final int type;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.type) {
            case 0: {
                MainActivity activity = this.activity;
                ErrorBean tag = (ErrorBean) object;
                int i1 = MainActivity.TAB_HOME;
                activity.getClass();
                ToastUtils.showToast(activity, tag.getErrorMsg());
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                Boolean data = (Boolean) object;
                int i = MainActivity.TAB_HOME;
                activity.getClass();
                if ("APP_ACTIVE_NEW".equals(null))
                    UserPrefs.putStringPref(activity.self, "xiaomi_active", "1");

                // The oaid falls back to an empty string when none is stored.
                String oaid = UserPrefs.getStringPref(activity.self, "oaid", "");
                ViewFlagsViewModel chatViewModel = activity.flagsViewModel;
                String lastPath = activity.lastPath;
                chatViewModel.getClass();
                final int DEFAULT_VALUE = ResponseParser.DEFAULT_VALUE;
                HashMap<String, Object> map = new HashMap<>();
                map.put("reportType", "xiaomi");
                map.put("appId", null);
                map.put("info", null);
                map.put("conv_type", null);
                map.put("customer_id", null);
                map.put("imei", null);
                map.put("oaid", oaid);
                // conv_time is always sent as 0.
                map.put("conv_time", 0L);
                map.put("client_ip", null);
                map.put("ua", null);
                // crgid is added only when lastPath has text, so otherwise the key is absent
                // rather than empty.
                if (!TextUtils.isEmpty(lastPath))
                    map.put("crgid", lastPath);

                io.reactivex.Observable call = RetrofitProvider.getMainService().reportXiaomiActive(map);
                ApiRequest mapper = new app.api.ApiRequest(26);
                // The network call runs on an IO scheduler and its results are delivered on the
                // main thread, where the callback may touch UI state.
                io.reactivex.Observable booleanObservable = call.map(mapper)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                app.rx.observer.SourceHolder sourceHolder = AutoDisposeProvider.from(activity);
                ErrorOnlyCallback callback = new ErrorOnlyCallback(chatViewModel, chatViewModel);
                // Wrapping the call with the activity's scope ties the subscription to the
                // activity's lifecycle; the outcome goes to an ErrorOnlyCallback built from the
                // flags view model.
                new app.rx.observer.ScopedObservable<>(booleanObservable, sourceHolder.source).subscribe(callback);
                return;
            }
            case 2:
                BaseActivity baseActivity = this.activity;
                DeviceInfoResponse response = (DeviceInfoResponse) object;
                int i5 = MainActivity.TAB_HOME;
                baseActivity.getClass();
                String did = response.getDid();
                // An empty or null did leaves any previously stored value in place.
                if (!TextUtils.isEmpty(did))
                    UserPrefs.putStringPref(baseActivity.self, "did", did);

                return;
            case 3:
                BaseActivity baseActivity2 = this.activity;
                String flag = (String) object;
                int i6 = MainActivity.TAB_HOME;
                baseActivity2.getClass();
                // Only "0" sets the flag true; any other string, null included, stores false.
                if ("0".equals(flag))
                    UserPrefs.putBooleanPref(baseActivity2.self, "is_write_charge", true);
                else
                    UserPrefs.putBooleanPref(baseActivity2.self, "is_write_charge", false);

                return;
            default:
                MainActivity mainActivity = this.activity;
                Boolean flag1 = (Boolean) object;
                int i2 = MainActivity.TAB_HOME;
                mainActivity.getClass();
                // The Boolean value is not read.
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
