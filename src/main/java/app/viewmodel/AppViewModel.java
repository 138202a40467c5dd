package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.j_2;

import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BindPidResponse;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.NoticeInfoResponse;
import com.elbeza.write.melonai.bean.NuiResponse;
import com.elbeza.write.melonai.bean.UserRichResponse;
import com.elbeza.write.melonai.bean.VideoWatermarkResponse;
import com.elbeza.write.melonai.bean.VipPricesResponse;
import com.elbeza.write.melonai.bean.WriteConfigResponse;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;
import java.util.List;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseObserver;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.base.ErrorViewModel;
import app.collection.MapBuilder;
import app.listener2.MultiCallback;
import app.request.ApiRequest;
import app.rx.core.ApiCall;
import app.rx.mainthread.MainScheduler;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.rx.operator.MapObservable;
import app.rx.operator.MappedObservable;
import app.rx.schedulers.IoScheduler;
import app.util2.UserPrefs;

import okhttp3.ResponseBody;

/**
 * App-level ViewModel covering version check, login, device registration, notices and user data.
 * Failures go to the inherited errorData.
 */
public final class AppViewModel extends ErrorViewModel {
    
    public MutableLiveData<AppBootUpResponse> appBootUp = new MutableLiveData<>();
    public MutableLiveData<LoginResponse> login = new MutableLiveData<>();
    public MutableLiveData<Boolean> userActivated = new MutableLiveData<>();
    public MutableLiveData<UserRichResponse> userRich = new MutableLiveData<>();
    public MutableLiveData<DeviceInfoResponse> deviceInfo = new MutableLiveData<>();
    public MutableLiveData<CheckVersionResponse> versionCheck = new MutableLiveData<>();
    public MutableLiveData<Boolean> registrationDone = new MutableLiveData<>();
    public MutableLiveData<ResponseBody> downloadedBody = new MutableLiveData<>();
    public MutableLiveData<VipPricesResponse> vipPrices = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipStatus = new MutableLiveData<>();
    public MutableLiveData<List<NoticeInfoResponse>> notices = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshDone = new MutableLiveData<>();
    public MutableLiveData<NuiResponse> nui = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<BindPidResponse>> bindPid = new MutableLiveData<>();
    public MutableLiveData<VideoWatermarkResponse.BodyBean> watermark = new MutableLiveData<>();
    public MutableLiveData<String> userId = new MutableLiveData<>();
    public MutableLiveData<WriteConfigResponse> writeConfig = new MutableLiveData<>();
    public MutableLiveData<List<String>> tagNames = new MutableLiveData<>();
    public MutableLiveData<String> selectedId = new MutableLiveData<>();
    public MutableLiveData<List<AnswerResponse>> answers = new MutableLiveData<>();

    /**
     * Sends an empty parameter map. The result is published only on rc "0" with a non-null model.
     */
    public final void checkVersion(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        ApiCall call = RetrofitProvider.getMainService().getCheckVersion(params);
        MultiCallback mapper = new MultiCallback(24);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    CheckVersionResponse model = (CheckVersionResponse) resp.getModel();
                    if (model != null) {
                        versionCheck.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Posts the whole BaseResponse without checking rc. Observers must inspect rc themselves, and
     * nothing reaches errorData from here.
     */
    public final void loadBindPid(j_2 owner, String parentId) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = android.support.v4.media.b_2.y("parentid", parentId);
        ApiCall call = RetrofitProvider.getMainService().getBindPid(params);
        MapObservable mapped = new MapObservable<>(call, new ResponseMapper(13));
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                bindPid.postValue(resp);
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Requests notices with type "3". The mapper is built from the same call object that it maps.
     */
    public final void loadNotices(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = android.support.v4.media.b_2.y("type", "3");
        ApiCall call = RetrofitProvider.getMainService().getNotices(params);
        ApiRequest mapper = android.support.v4.media.a_2.t(17, call);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        // ListResultCallback handles the result, not an inline observer.
        ListResultCallback observer = new ListResultCallback(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadUserRich(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        ApiCall call = RetrofitProvider.getMainService().getUserRich(params);
        MultiCallback mapper = new MultiCallback(25);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    UserRichResponse model = (UserRichResponse) resp.getModel();
                    if (model != null) {
                        userRich.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Requests with type "1". As with the other loaders, a successful response with a null model
     * leaves nui unchanged.
     */
    public final void loadNui(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = android.support.v4.media.b_2.y("type", "1");
        ApiCall call = RetrofitProvider.getMainService().getNui(params);
        MultiCallback mapper = new MultiCallback(19);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    NuiResponse model = (NuiResponse) resp.getModel();
                    if (model != null) {
                        nui.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * Registers the device with getdid "1" and os "1". Several identifiers are sent as empty
     * strings rather than omitted, so every key is always present.
     */
    public final void registerDevice(j_2 owner, String mac, String net, String fctType, String fctNo, String newVer, String oaid, String adrdid, String v6ip) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = MapBuilder.of("getdid", "1", "mac", mac);
        params.put("os", "1");
        params.put("net", net);
        params.put("imsi", "");
        params.put("ua", "");
        params.put("fcttype", fctType);
        params.put("fctno", fctNo);
        params.put("newver", newVer);
        params.put("gtid", "");
        params.put("jgid", "");
        params.put("vvid", "");
        params.put("opid", "");
        params.put("xmid", "");
        params.put("hwid", "");
        params.put("oaid", oaid);
        params.put("adrdid", adrdid);
        params.put("v6ip", v6ip);
        ApiCall call = RetrofitProvider.getMainService().getRegisterDevice(params);
        MapObservable mapped = new MapObservable<>(call, new ResponseMapper(5));
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        // DeviceInfoObserver handles the result.
        DeviceInfoObserver observer = new DeviceInfoObserver(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    /**
     * The active flag comes from the "user_active" preference and falls back to "1" when it is
     * unset.
     */
    public final void loadLogin(j_2 owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = android.support.v4.media.b_2.y("active", UserPrefs.getStringPref(BaseApplication.appContext, "user_active", "1"));
        ApiCall call = RetrofitProvider.getMainService().getLogin(params);
        MultiCallback mapper = new MultiCallback(18);
        MapObservable mapped = new MapObservable<>(call, mapper);
        MappedObservable upstream = mapped.subscribeOn(IoScheduler.INSTANCE).observeOn(MainScheduler.get());
        SourceHolder holder = AutoDisposeProvider.bind(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onSuccess(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                if ("0".equals(code)) {
                    LoginResponse model = (LoginResponse) resp.getModel();
                    if (model != null) {
                        login.postValue(model);
                    }
                } else {
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }
}
