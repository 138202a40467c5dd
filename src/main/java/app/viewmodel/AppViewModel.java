/*
 * Sends the app-wide server requests and publishes their outcomes on MutableLiveData fields that
 * screens observe. Each request method follows the same path. It builds a parameter map and calls
 * a Retrofit service. A numbered mapper turns the raw reply into a BaseResponse, with that work on
 * the IO scheduler and the result handed to the main thread. An observer is then subscribed
 * together with a source taken from the calling LifecycleOwner. Most observers post the model when
 * rc is "0" and otherwise post an ErrorBean on the shared errorData, so one error channel carries
 * failures from every request. Many public fields and several methods are second names for the
 * same LiveData instances and requests.
 */
package app.viewmodel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;


import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BindPidResponse;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.elbeza.write.melonai.bean.CouponResponse;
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
import app.api.VideoWatermarkMapper;
import app.base.ErrorViewModel;
import app.util.MapBuilder;
import app.listener.MultiCallback;
import app.api.ApiRequest;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.util.UserPrefs;

import okhttp3.ResponseBody;

/**
 * No method returns a value: a caller starts a request and then reads the outcome from the
 * LiveData its observer posts to.
 */
public final class AppViewModel extends ErrorViewModel {
    
    /**
     * Observers fill these with postValue, which may be called from any thread and delivers on the
     * main thread; if two values are posted before the main thread runs, observers see only the
     * later one.
     */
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
    /**
     * Filled by WatermarkCallback with the body of a watermark reply whose code is 0.
     */
    public MutableLiveData<VideoWatermarkResponse.BodyBean> watermark = new MutableLiveData<>();
    public MutableLiveData<String> userId = new MutableLiveData<>();
    public MutableLiveData<WriteConfigResponse> writeConfig = new MutableLiveData<>();
    public MutableLiveData<List<String>> tagNames = new MutableLiveData<>();
    public MutableLiveData<String> selectedId = new MutableLiveData<>();
    public MutableLiveData<List<AnswerResponse>> answers = new MutableLiveData<>();
    /** Coupons after one is claimed. */
    public MutableLiveData<List<CouponResponse>> claimedCoupons = new MutableLiveData<>();

    // The names the screens read the same results under; each is the LiveData it is set to.
    public MutableLiveData<ErrorBean> checkVersionResult = errorData, copywritingData = errorData, errorLiveData = errorData,
            initResult = errorData, userData = errorData, userLiveData = errorData, onError = errorData, configResult = errorData;
    /**
     * Field initializers run after the ErrorViewModel constructor has finished and then in textual
     * order, so these capture the superclass's loadingData and errorData instances as they stand
     * then; posting through any alias reaches observers of every name that shares the instance.
     */
    public MutableLiveData<Boolean> loadBindPidResult = loadingData, extractResult = loadingData, loadingLiveData = loadingData,
            loadingState = loadingData, noticeListData = loadingData, onComplete = loadingData, sendResult = loadingData,
            userInfoLiveData = loadingData, messageLiveData = loadingData, bindParentResult = loadingData;
    /**
     * Aliases of this class's own fields sit below the fields they copy because an initializer
     * placed above its target would read null; actionData and couponResult both receive every
     * response loadBindPid posts.
     */
    public MutableLiveData<BaseResponse<BindPidResponse>> actionData = bindPid, couponResult = bindPid;
    public MutableLiveData<ResponseBody> apkBody = downloadedBody;
    public MutableLiveData<WriteConfigResponse> configList = writeConfig;
    public MutableLiveData<String> selectedIds = selectedId;
    public MutableLiveData<String> errorResult = userId;
    /**
     * loginData, loginResult and versionResult all receive the LoginResponse that loadLogin posts,
     * whichever name a screen observes.
     */
    public MutableLiveData<LoginResponse> loginData = login, loginResult = login, versionResult = login;
    public MutableLiveData<Boolean> logoutResult = userActivated;
    public MutableLiveData<List<NoticeInfoResponse>> noticeData = notices;
    public MutableLiveData<List<String>> noticesResponse = tagNames, messageResult = tagNames;
    /**
     * Both names receive the CheckVersionResponse posted by checkVersion.
     */
    public MutableLiveData<CheckVersionResponse> registerResult = versionCheck, versionInfo = versionCheck;
    public MutableLiveData<DeviceInfoResponse> userInfoResult = deviceInfo;
    public MutableLiveData<VipPricesResponse> userRichLiveData = vipPrices;

    public final void checkVersion(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        HashMap<String, Object> params = new HashMap<>();
        // The version check sends an empty parameter map.
        Observable call = RetrofitProvider.getMainService().getCheckVersion(params);
        MultiCallback mapper = new MultiCallback(24);
        // The mapper must yield a BaseResponse whose model is a CheckVersionResponse, because
        // onNext casts to both; any other type ends in a ClassCastException inside onNext.
        Observable mapped = call.map(mapper);
        // The request and the mapping are subscribed on the IO scheduler, and observeOn moves
        // onNext to the Android main thread.
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String code = resp.getRc();
                // rc "0" means success; a null rc fails this test and is reported as an ErrorBean
                // with a null code, since "0".equals(null) is false.
                if ("0".equals(code)) {
                    CheckVersionResponse model = (CheckVersionResponse) resp.getModel();
                    // A success without a model posts nothing at all, neither a value nor an
                    // error.
                    if (model != null) {
                        versionCheck.postValue(model);
                    }
                } else {
                    // For example rc "5" with rd "x" posts ErrorBean("5", "x") on the shared
                    // errorData, where a failure from any other request may also land.
                    errorData.postValue(new ErrorBean(code, resp.getRd()));
                }
            }
        };
        // The observer is subscribed through ScopedObservable paired with the source obtained for
        // owner; every method here that builds a request ends this way.
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadBindPid(LifecycleOwner owner, String parentId) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // parentId is sent under the key "parentid"; bindParent forwards its argument here
        // unchanged.
        HashMap<String, Object> params = app.util.MapBuilder.of("parentid", parentId);
        Observable call = RetrofitProvider.getMainService().getBindPid(params);
        Observable mapped = call.map(new ResponseMapper(13));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                // The whole response is posted whatever rc holds, so anyone reading bindPid,
                // actionData or couponResult must check rc and rd themselves.
                bindPid.postValue(resp);
            }
        };
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadNotices(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // Notices are requested with type "3".
        HashMap<String, Object> params = app.util.MapBuilder.of("type", "3");
        Observable call = RetrofitProvider.getMainService().getNotices(params);
        ApiRequest mapper = new app.api.ApiRequest(17);
        Observable mapped = call.map(mapper);
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        // Result handling is left to ListResultCallback, given this view model for both
        // constructor arguments, the same owner-and-base pairing the package's other callbacks
        // take.
        ListResultCallback observer = new ListResultCallback(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadUserRich(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // This request sends no parameters; onNext below handles rc exactly as checkVersion does,
        // posting a UserRichResponse on userRich.
        HashMap<String, Object> params = new HashMap<>();
        Observable call = RetrofitProvider.getMainService().getUserRich(params);
        MultiCallback mapper = new MultiCallback(25);
        Observable mapped = call.map(mapper);
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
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

    public final void loadNui(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // Sent with type "1"; success posts the NuiResponse on nui, and failure goes to errorData
        // as in checkVersion.
        HashMap<String, Object> params = app.util.MapBuilder.of("type", "1");
        Observable call = RetrofitProvider.getMainService().getNui(params);
        MultiCallback mapper = new MultiCallback(19);
        Observable mapped = call.map(mapper);
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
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

    public final void registerDevice(LifecycleOwner owner, String mac, String net, String fctType, String fctNo, String newVer, String oaid, String adrdid, String v6ip) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // The map starts with getdid "1" and the mac value, then gains the keys below; keys set to
        // an empty string are still in the map with an empty value rather than left out.
        HashMap<String, Object> params = MapBuilder.of("getdid", "1", "mac", mac);
        // os is fixed at "1" on every call.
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
        Observable call = RetrofitProvider.getMainService().getRegisterDevice(params);
        Observable mapped = call.map(new ResponseMapper(5));
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        // DeviceInfoObserver receives the mapped reply, with this view model passed for both of
        // its arguments.
        DeviceInfoObserver observer = new DeviceInfoObserver(this, this);
        new ScopedObservable<>(upstream, holder.source).subscribe(observer);
    }

    public final void loadLogin(LifecycleOwner owner) {
        int defaultValue = ResponseParser.DEFAULT_VALUE;
        // The active flag is read from the "user_active" preference on each call, falling back to
        // "1" when nothing is stored, so a change to that preference applies to the next login
        // request.
        HashMap<String, Object> params = app.util.MapBuilder.of("active", UserPrefs.getStringPref(BaseApplication.appContext, "user_active", "1"));
        Observable call = RetrofitProvider.getMainService().getLogin(params);
        MultiCallback mapper = new MultiCallback(18);
        Observable mapped = call.map(mapper);
        Observable upstream = mapped.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        ResponseObserver observer = new ResponseObserver(this) {
            @Override
            public void onNext(Object result) {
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

    // --- The same requests under the names the screens call them by ---

    /** Refreshes the user (loadLogin). */
    public final void getUserInfo(LifecycleOwner owner) {
        // getUserInfo and startWriting issue the same login request, so their results cannot be
        // told apart on login and its aliases.
        loadLogin(owner);
    }

    /** Refreshes the user once a free use has been taken for writing (loadLogin). */
    public final void startWriting(LifecycleOwner owner) {
        loadLogin(owner);
    }

    /** Binds the inviter's code (loadBindPid). */
    public final void bindParent(LifecycleOwner owner, String parentId) {
        // Its reply arrives unfiltered on bindPid, because loadBindPid posts every rc.
        loadBindPid(owner, parentId);
    }

    /** The user's balance and VIP state (loadUserRich). */
    public final void getUserRich(LifecycleOwner owner) {
        loadUserRich(owner);
    }

    /** The AI model list; ListResultCallbackAlt posts answers. */
    public final void loadAnswerList(LifecycleOwner owner) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the requests above, this one goes to the service from getApiService, and its body
        // is parsed by ResponseParser instead of a numbered mapper.
        Observable call = RetrofitProvider.getApiService().getAnswerList(params);
        // The lambda casts each emitted item to ResponseBody before parsing, so the service call
        // must emit raw bodies.
        Observable upstream = call.map(body -> ResponseParser.parseAnswerListResponse((ResponseBody) body)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        new ScopedObservable<>(upstream, holder.source).subscribe(new ListResultCallbackAlt(this, this));
    }

    /** Claims a coupon (yhqid, opertype "1"); the coupons are posted on claimedCoupons. */
    public final void claimCoupon(LifecycleOwner owner, String couponId) {
        // The coupon id is sent as yhqid, with opertype fixed at "1".
        HashMap params = MapBuilder.of("yhqid", couponId, "opertype", "1");
        Observable call = RetrofitProvider.getMainService().operateCoupon(params);
        Observable upstream = call.map(new VideoWatermarkMapper(14)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(owner);
        // Successful lists go to claimedCoupons through CouponListObserver, while errors go to
        // this view model's errorData.
        new ScopedObservable<>(upstream, holder.source).subscribe(new CouponListObserver(this, claimedCoupons));
    }

    /** Posts a coupon list on rc "0"; any other code becomes an ErrorBean on errorData. */
    static final class CouponListObserver extends ResponseObserver {
        /**
         * The LiveData that successful lists are posted to, chosen by whoever builds the observer.
         */
        final MutableLiveData<List<CouponResponse>> target;

        CouponListObserver(ErrorViewModel viewState, MutableLiveData<List<CouponResponse>> target) {
            super(viewState);
            this.target = target;
        }

        @Override
        public final void onNext(Object result) {
            BaseResponse resp = (BaseResponse) result;
            String code = resp.getRc();
            if ("0".equals(code)) {
                // Unlike the other observers, a null model is posted as it is, and the cast to a
                // list is unchecked, so a list holding other element types only fails when a
                // reader takes an element out.
                target.postValue((List<CouponResponse>) resp.getModel());
            } else {
                // Errors go through the view model given to the base ResponseObserver, not through
                // target.
                viewState.errorData.postValue(new ErrorBean(code, resp.getRd()));
            }
        }
    }
}
