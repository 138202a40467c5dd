/*
 * Reacts to several main-screen live-data streams, with one stream per mode fixed at construction.
 * Mode 0 treats its update as a successful coupon claim, shows a toast and opens OpenVipActivity.
 * Mode 2 sends a report request on an IO thread and handles the result on the main thread. Mode 3
 * clears the clipboard and the stored parent_uid once the server reports success. Mode 4 shows an
 * error message as a toast. The default mode picks the first eligible coupon and offers it in a
 * dialog.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.lifecycle.Observer;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.ApiRequest;
import app.util.ToastUtils;
import app.util.UserPrefs;
import app.viewmodel.ErrorForwardCallbackAlt;
import app.viewmodel.ViewFlagsViewModel;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class MainObserver2 implements Observer {
    public final int mode;
    public final MainActivity activity;

    @Override
    public void onChanged(Object s) {
        MainActivity activity = this.activity;
        if (mode == 0) {
            // The coupon list is not read here: reaching this branch shows the toast and then
            // starts OpenVipActivity with an analytics_source extra in its bundle.
            List<CouponResponse> resp = (List<CouponResponse>) s;
            int tabHome = MainActivity.TAB_HOME;
            ToastUtils.showToast(activity, "恭喜您，领取成功");
            Bundle bundle = new Bundle();
            bundle.putString("analytics_source", "新人优惠券");
            activity.launchActivityWithBundle(OpenVipActivity.class, bundle);
        } else if (mode == 1) {
            Boolean b = (Boolean) s;
            int tabHome = MainActivity.TAB_HOME;
            b.booleanValue();
        } else if (mode == 2) {
            Boolean onLine = (Boolean) s;
            // The incoming flag is not read. The request carries fixed fields, plus crgid taken
            // from activity.lastPath, and that key is left out when lastPath is null or empty.
            ViewFlagsViewModel chatViewModel = activity.flagsViewModel;
            String crgid = activity.lastPath;
            int defaultValue = ResponseParser.DEFAULT_VALUE;
            // OPPO report
            HashMap params = app.util.MapBuilder.of("reportType", "oppo");
            params.put("ascribeType", 0);
            params.put("channel", 1);
            params.put("dataType", 0);
            params.put("imei", "");
            params.put("ouId", null);
            params.put("type", 2);
            params.put("pkg", "com.example.app");
            params.put("timestamp", 0L);
            if (!TextUtils.isEmpty(crgid))
                params.put("crgid", crgid);
            io.reactivex.Observable call = RetrofitProvider.getMainService().postOppoReport(params);
            // The response is mapped by an ApiRequest, run on the RxJava IO scheduler and
            // delivered on the Android main thread.
            ApiRequest mapper = new app.api.ApiRequest(27);
            io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            // The subscription is scoped to the activity through AutoDisposeProvider, and its
            // outcome goes to a callback built from the activity's flags view model.
            app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(activity);
            ErrorForwardCallbackAlt callback = new ErrorForwardCallbackAlt(chatViewModel, chatViewModel);
            new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(callback);
        } else if (mode == 3) {
            BaseResponse s2 = (BaseResponse) s;
            int tabHome = MainActivity.TAB_HOME;
            String rc = s2.getRc();
            // Only rc "0" runs the cleanup, so any other code leaves the clipboard and parent_uid
            // as they were.
            if ("0".equals(rc)) {
                // clear the clipboard and the stored parent uid
                ClipboardManager cm = (ClipboardManager) activity.self.getSystemService("clipboard");
                if (cm != null) {
                    try {
                        // A clip with a null label and null text replaces whatever the user had
                        // copied. Exceptions from the clipboard service are printed and swallowed,
                        // so parent_uid is still reset afterwards.
                        ClipData clipData = ClipData.newPlainText((CharSequence) null, (CharSequence) null);
                        cm.setPrimaryClip(clipData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // parent_uid is overwritten with an empty string rather than removed.
                UserPrefs.putStringPref(activity.self, "parent_uid", "");
            } else if (!"1501".equals(rc) && !"1502".equals(rc) && !"1503".equals(rc)) {
                "1504".equals(rc);
            }
        } else if (mode == 4) {
            ErrorBean s2 = (ErrorBean) s;
            int tabHome = MainActivity.TAB_HOME;
            ToastUtils.showToast(activity, s2.getErrorMsg());
        } else {
            // Scans in list order and stops at the first coupon whose status is "1" and whose
            // subtype is "1001" or "1002", so each update shows at most one dialog. A null or
            // empty list shows none.
            List<CouponResponse> list = (List<CouponResponse>) s;
            int tabHome = MainActivity.TAB_HOME;
            if (list != null && list.size() > 0) {
                Iterator<CouponResponse> iterator = list.iterator();
                while (iterator.hasNext()) {
                    CouponResponse resp = iterator.next();
                    if ("1".equals(resp.getStatus())) {
                        String type = resp.getCjsubtype();
                        if ("1001".equals(type)) {
                            activity.showCouponDialog(resp);
                            return;
                        } else if ("1002".equals(type)) {
                            activity.showCouponDialog(resp);
                            return;
                        }
                    }
                }
            }
        }
    }

    public MainObserver2(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
