/*
 * Observes several MainActivity LiveData streams with one class, where `kind` picks how each value
 * is handled. Kind 0 stores the version check and may show an update dialog. Kind 1 only closes
 * the loading indicator. Kind 2 sends a vivo report request. Kind 3 saves login data to
 * preferences. Kind 4 saves common parameters. Any other kind requests coupons when the coupon
 * list comes back empty. Each case casts the value to the type its stream delivers.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.util.UserPrefs;
import app.viewmodel.ErrorForwardCallback;
import app.viewmodel.ViewFlagsViewModel;

/**
 * MainActivity的LiveData观察者
 */
public final class MainObserver implements Observer {
    /**
     * Chooses the branch in `onChanged`, so it must match the type of the LiveData this observer
     * is attached to.
     */
    public final int kind;
    public final MainActivity activity;

    public MainObserver(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = this.activity;
                CheckVersionResponse checkResponse = (CheckVersionResponse) value;
                // The response is stored before any dialog is shown. Uptype "2" passes true, "1"
                // and "3" pass false, and any other value, including null, shows nothing.
                mainActivity.versionInfo = checkResponse;
                if ("1".equals(checkResponse.getUptype())) {
                    mainActivity.showUpdateDialog(false);
                    return;
                } else if ("2".equals(checkResponse.getUptype())) {
                    mainActivity.showUpdateDialog(true);
                    return;
                } else if ("3".equals(checkResponse.getUptype())) {
                    mainActivity.showUpdateDialog(false);
                    return;
                } else {
                    return;
                }
            case 1:
                MainActivity mainActivity2 = this.activity;
                Boolean bool = (Boolean) value;
                int i = MainActivity.TAB_HOME;
                app.util.CommonUtils2.dismissLoading();
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                Boolean bool2 = (Boolean) value;
                int i2 = MainActivity.TAB_HOME;
                if ("ACTIVATION".equals(null)) {
                    UserPrefs.putStringPref(mainActivity3.self, "vivo_active", "1");
                }
                String g = new Gson().toJson((Object) null);
                ViewFlagsViewModel viewFlagsViewModel = mainActivity3.flagsViewModel;
                String str = mainActivity3.lastPath;
                int i3 = ResponseParser.DEFAULT_VALUE;
                // The request map always has reportType, pkgName, srcType and data_list_request.
                // "crgid" is added only when `lastPath` is non-empty.
                HashMap hashMap = app.util.MapBuilder.of("reportType", "vivo", "pkgName", "com.elbeza.write.melonai");
                hashMap.put("srcId", null);
                hashMap.put("srcType", "APP");
                hashMap.put("data_list_request", g);
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put("crgid", str);
                }
                io.reactivex.Observable call = RetrofitProvider.getApi().reportEvent(hashMap);
                VideoWatermarkMapper videoWatermarkMapper = new VideoWatermarkMapper(6);
                // The call runs on the io scheduler and is mapped by VideoWatermarkMapper(6).
                // Results come back on the main thread, and the subscription is tied to the
                // activity through AutoDisposeProvider.
                app.rx.observer.ScopedObservable scopedObservable = new app.rx.observer.ScopedObservable<>(call.map(videoWatermarkMapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()), AutoDisposeProvider.from(mainActivity3).source);
                // Failures go to the flags view model.
                scopedObservable.subscribe(new ErrorForwardCallback(viewFlagsViewModel, viewFlagsViewModel));
                return;
            case 3:                // 更新用户信息
                MainActivity mainActivity4 = this.activity;
                LoginResponse loginResponse = (LoginResponse) value;
                int i4 = MainActivity.TAB_HOME;
                // Marks "user_active" as "0" before saving the rest of the login data.
                UserPrefs.putStringPref(mainActivity4.self, "user_active", "0");
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                String g2 = new Gson().toJson(loginResponse.getUserinfo());
                String g3 = new Gson().toJson(loginResponse.getUserrich());
                // Empty uid, did or user JSON never overwrites the stored value. "user_rich" is
                // written only when that object exists.
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(mainActivity4.self, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(mainActivity4.self, "did", did);
                }
                if (!TextUtils.isEmpty(g2)) {
                    UserPrefs.putStringPref(mainActivity4.self, "user_info", g2);
                }
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(g3)) {
                    UserPrefs.putStringPref(mainActivity4.self, "user_rich", g3);
                }
                // The login check runs after these writes. Coupons load only for a logged-in user.
                if (UserPrefs.isLoggedIn(mainActivity4)) {
                    mainActivity4.couponViewModel.loadAllCoupons(mainActivity4);
                    return;
                }
                return;
            case 4:                // 更新公共参数
                BaseActivity baseActivity = this.activity;
                List list = (List) value;
                int i5 = MainActivity.TAB_HOME;
                // A null or empty list leaves the stored "common_param_3" unchanged.
                if (list == null || list.size() <= 0) {
                    return;
                }
                String g4 = new Gson().toJson(list);
                UserPrefs.putStringPref(baseActivity.self, "common_param_3", g4);
                return;
            default:
                MainActivity mainActivity5 = this.activity;
                List list2 = (List) value;
                int i6 = MainActivity.TAB_HOME;
                // Acts only when the coupon list is null or empty. A stored "coupon_count" above 0
                // stops here.
                if (list2 == null || list2.size() == 0) {
                    String str2 = "0";
                    if (UserPrefs.getIntPref(mainActivity5.self, 0, "coupon_count") > 0) {
                        return;
                    }
                    // The type sent is "0" unless the user is a VIP, in which case the stored VIP
                    // type replaces it.
                    if (UserPrefs.isVip(mainActivity5.self)) {
                        str2 = UserPrefs.getVipType(mainActivity5.self);
                    }
                    String registerTime = UserPrefs.getRegisterTime(mainActivity5.self);
                    // Without a stored register time, no coupon request is made.
                    if (TextUtils.isEmpty(registerTime)) {
                        return;
                    }
                    mainActivity5.couponViewModel.loadCoupons(mainActivity5, registerTime, str2);
                    return;
                }
                return;
        }
    }
}
