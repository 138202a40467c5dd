/*
 * Runs the launch screen. initData updates per-day launch bookkeeping in UserPrefs and then takes
 * one of two paths: on first launch it shows a privacy agreement dialog; otherwise it fires the
 * startup requests, runs device registration and posts a delayed UiRunnable. initViews creates
 * three view models from this activity's ViewModelStore and attaches observers to their LiveData,
 * so request results arrive through those observers rather than as return values. Every network
 * request here has the same shape: build a parameter map, call a Retrofit-provided API, map the
 * response, subscribe on the io scheduler, observe on the Android main thread, and subscribe an
 * observer through a scope taken from AutoDisposeProvider. Several fetches are skipped once their
 * result key is cached in UserPrefs.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.pm.PackageInfo;
import app.dispatch.UiRunnable;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.ResponseParser;
import app.api.RetrofitProvider;

import com.umeng.commonsdk.UMConfigure;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.util.CommonUtils2;

import app.dialog.PrivacyAgreementDialog;

import app.listener.EventDispatcher;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.listener.SplashCacheObserver;
import app.listener.SplashDialogCallback;
import app.listener.SplashObserver;
import app.listener.SplashObserver2;

import app.api.ApiRequest;

import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.DeviceUtils;
import app.util.UserPrefs;

import viewbinding.SplashBinding;

import app.viewmodel.ActiveObserver;
import app.viewmodel.AiWriteViewModel;
import app.viewmodel.AppViewModel;
import app.viewmodel.VersionStringCallback;
import app.viewmodel.AppBootUpCallback;
import app.viewmodel.DraftListCallback;
import app.viewmodel.SpeakerWorksViewModel;
import app.viewmodel.WriteConfigCallback;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {
    /**
     * Used as the default of the launch-count read in initData and as the integer given to the
     * first observer of each kind in initViews.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Loaded from app_launch_times in initData and written back incremented only in the branch
     * that skips the privacy dialog, so a launch that shows the dialog does not raise the stored
     * count.
     */
    public int launchTimes = 0;

    /**
     * Set in initViews; the request methods dereference these fields, so initViews must have run
     * before initData reaches its request branch.
     */
    public AppViewModel splashViewModel;
    public AiWriteViewModel textViewModel;
    public SpeakerWorksViewModel userViewModel;

    @Override
    public final void initData() {
        launchTimes = UserPrefs.getIntPref(BaseApplication.appContext, DEFAULT_INDEX, "app_launch_times");

        String lastLaunch = UserPrefs.getStringPref(this, "last_launch_time", "");
        // today is the current date formatted to day precision; a string mismatch with the stored
        // value marks the first launch of a calendar day.
        String today = DateFormatUtils.now(DateFormatUtils.DateFormatPattern.ONLY_DAY);
        if (!lastLaunch.equals(today)) { // 新的一天
            String active = UserPrefs.getStringPref(this, "app_active", "");
            // Only a stored "0" becomes "2" on a new day; an empty or other value is left as it
            // is. Example: app_active "0" yesterday becomes "2" today, and requestAppActive then
            // sends "2".
            if ("0".equals(active)) {
                UserPrefs.putStringPref(this, "app_active", "2");
            }
            String active2 = UserPrefs.getStringPref(this, "user_active", "");
            if ("0".equals(active2)) {
                UserPrefs.putStringPref(this, "user_active", "2");
            }
            // The coupon counter is reset to 0 on the first launch of each day.
            UserPrefs.putIntPref(self, 0, "coupon_count");
        }
        // Written on every launch, same-day ones included, so the next launch compares against
        // today.
        UserPrefs.putStringPref(this, "last_launch_time", today);

        // show privacy dialog
        if (UserPrefs.getBooleanPref(self, "first_launch", true)) {
            // The dialog gets an empty argument bundle and reports the agreement click to
            // SplashDialogCallback; none of the startup requests below run in this branch.
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(); // 调用对话框
            dialog.setArguments(new Bundle());
            dialog.setOnClickAgreementListener(new SplashDialogCallback(this));
            dialog.show(getSupportFragmentManager(), "AgreementDialogFragment");
        } else {
            // The request methods subscribe on the io scheduler and return at once, so their
            // results reach the LiveData observers registered in initViews later and in no fixed
            // order.
            requestAppActive();
            requestConfig();
            requestChannelData();
            requestTypeData();
            setDefaultSmart();
            requestDefaultSmarts();
            setMakeSpeakers();
            // Pre-increment: a stored count of 3 is saved as 4, and launchTimes holds 4
            // afterwards.
            UserPrefs.putIntPref(this, ++launchTimes, "app_launch_times");

            // 注册设备
            initDeviceId();

            // The no-argument Handler uses the looper of the calling thread, here the thread
            // running initData, and runs UiRunnable with code 5 after 1500 ms.
            new Handler().postDelayed(new UiRunnable(5, this), 1500L);
        }
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds each view model with its no-argument constructor; taking them
        // from this activity's ViewModelStore returns the same instances for the store's lifetime.
        splashViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AppViewModel.class);
        textViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(AiWriteViewModel.class);
        userViewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(SpeakerWorksViewModel.class);

        // Each observer class is built with this activity and an integer 0, 1 or 2, and the same
        // class is attached to different streams under different integers, e.g. SplashObserver to
        // appBootUp, selectedIds and smartListResult.
        splashViewModel.appBootUp.observe(this, new SplashObserver(this, DEFAULT_INDEX));
        splashViewModel.deviceInfo.observe(this, new SplashObserver2(this, DEFAULT_INDEX));
        splashViewModel.answers.observe(this, new SplashCacheObserver(this, DEFAULT_INDEX));
        splashViewModel.selectedIds.observe(this, new SplashObserver(this, 1));
        splashViewModel.configList.observe(this, new SplashObserver2(this, 1));
        textViewModel.detailResult.observe(this, new SplashCacheObserver(this, 1));
        textViewModel.smartListResult.observe(this, new SplashObserver(this, 2));
        userViewModel.defaultSpeaker.observe(this, new SplashObserver2(this, 2));
    }

    @Override
    public final void initListeners() {
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding() {
        // Inflated without a parent; the root is later cast to ConstraintLayout, so a layout with
        // another root type fails with ClassCastException.
        View root = getLayoutInflater().inflate(2131427391, null, false);
        ImageView imageView = (ImageView) app.util.ToastUtils.findChildViewById(2131231131, root);
        // A missing required child aborts with a NullPointerException naming the resource instead
        // of yielding a binding with a null view.
        if (imageView == null) {
            String resourceName = root.getResources().getResourceName(2131231131);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new SplashBinding((ConstraintLayout) root, imageView);
    }


    /**
     * Static helper that takes the activity explicitly. The OAID is requested only while no "oaid"
     * value is stored, and the answer goes to the EventDispatcher callback with code 5 instead of
     * being returned.
     */
    public static void fetchOaid(SplashActivity activity) {
        String runId = UserPrefs.getStringPref(BaseApplication.appContext, "oaid", "");
        if (TextUtils.isEmpty(runId)) {
            UMConfigure.getOaid(activity.self, new EventDispatcher(5, activity));
        }
    }


    public final void requestAppActive() {
        // Sends the stored app_active value, or "1" when none is stored; after the daily reset in
        // initData this can be "2".
        AppViewModel viewModel = splashViewModel;
        HashMap params = app.util.MapBuilder.of("active",
                UserPrefs.getStringPref(BaseApplication.appContext, "app_active", "1"));
        io.reactivex.Observable call = RetrofitProvider.getSecondaryApi().reportActive(params);
        ResponseParser parser = new ResponseParser(1);
        // The network call and the ResponseParser(1) mapping run on the io scheduler;
        // ActiveObserver receives the result on the main thread.
        io.reactivex.Observable observable = call.map(parser).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The subscription is wrapped in a ScopedObservable using the source AutoDisposeProvider
        // derives from this activity; every request method in this class uses the same wrapping.
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        ActiveObserver observer = new ActiveObserver(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    public final void requestConfig() {
        AppViewModel viewModel = splashViewModel;
        HashMap<String, Object> params = new HashMap<>();
        // Config is requested from the primary API with an empty parameter map, mapped by
        // ApiRequest(9) and delivered to AppBootUpCallback, which gets the view model in both
        // constructor slots.
        io.reactivex.Observable call = RetrofitProvider.getPrimaryApi().getConfig(params);
        ApiRequest mapper = new app.api.ApiRequest(9);
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        AppBootUpCallback observer = new AppBootUpCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
        viewModel.loadAnswerList(this); // the AI-engine list SplashCacheObserver(0) keeps as "answers"
    }


    // 对应渠道
    public final void requestChannelData() {
        // The channel defaults to "129110" when absent; only an exact "129114" triggers the
        // channel-info request, and any other value makes this method do nothing.
        String channel = UserPrefs.getStringPref(self, "channel", "129110");
        if ("129114".equals(channel)) {
            AppViewModel viewModel = splashViewModel;
            HashMap<String, Object> params = new HashMap<>();
            io.reactivex.Observable call = RetrofitProvider.getSecondaryApi().getChannelInfo(params);
            ResponseMapper mapper = new ResponseMapper(2);
            io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
            VersionStringCallback observer = new VersionStringCallback(viewModel, viewModel);
            new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
        }
    }


    public final void requestTypeData() {
        AppViewModel viewModel = splashViewModel;
        // Asks the secondary API for the type list with type "2"; GenericCallback(28) maps the
        // response and WriteConfigCallback receives it.
        HashMap params = app.util.MapBuilder.of("type", "2");
        io.reactivex.Observable call = RetrofitProvider.getSecondaryApi().getTypeList(params);
        GenericCallback mapper = new GenericCallback(28);
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
        WriteConfigCallback observer = new WriteConfigCallback(viewModel, viewModel);
        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
    }

    public final void setDefaultSmart() {
        // loadCreateTypes runs only while default_smart is empty or absent, so a stored value is
        // never refreshed from here.
        String smartStr = UserPrefs.getStringPref(self, "default_smart", "");
        if (TextUtils.isEmpty(smartStr)) {
            textViewModel.loadCreateTypes(this);
        }
    }

    public final void requestDefaultSmarts() {
        String json = UserPrefs.getStringPref(self, "default_smarts", "");
        // Same cache rule for default_smarts: the smart list with type "1" is fetched only while
        // nothing is stored, mapped by MultiCallback(17) and handed to DraftListCallback.
        if (TextUtils.isEmpty(json)) {
            AiWriteViewModel viewModel = textViewModel;
            HashMap params = app.util.MapBuilder.of("type", "1");
            io.reactivex.Observable call = RetrofitProvider.getPrimaryApi().getSmartList(params);
            MultiCallback mapper = new MultiCallback(17);
            io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(this);
            DraftListCallback observer = new DraftListCallback(viewModel, viewModel);
            new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
        }
    }


    public final void setMakeSpeakers() {
        // The default here is null rather than ""; TextUtils.isEmpty treats both alike, so either
        // leads to loadDefaultSpeaker.
        String speakers = UserPrefs.getStringPref(self, "make_speakers", null);
        if (TextUtils.isEmpty(speakers)) {
            userViewModel.loadDefaultSpeaker(this);
        }
    }


    public final void initDeviceId() {
        String bimei;
        String androidId = DeviceUtils.getAndroidId(this);
        // bimei is rewritten from a digest of the Android ID on each call unless the ID is empty
        // or the literal "unknown"; in that case any bimei stored earlier stays in use.
        if (!TextUtils.isEmpty(androidId) && !"unknown".equals(androidId)) {
            bimei = CommonUtils2.digest(androidId);
            UserPrefs.putStringPref(this, "bimei", bimei);
        }
        String did = UserPrefs.getStringPref(self, "did", "");
        // Reread from prefs so the check below also covers an unusable Android ID with an earlier
        // bimei still stored.
        bimei = UserPrefs.getStringPref(self, "bimei", "");
        // Registration runs only while no did is stored and a bimei exists; with did set, or no
        // bimei ever stored, nothing more happens.
        if (TextUtils.isEmpty(did) && !TextUtils.isEmpty(bimei)) { // 未注册，注册设备
            String mac = DeviceUtils.getWlanMacAddress();
            String netType = AppUtils.getNetworkType(self);
            String deviceBrand = Build.BRAND;
            String deviceModel = Build.MODEL;
            int version = 0;
            PackageManager manager = self.getPackageManager();
            try {
                PackageInfo info = manager.getPackageInfo(self.getPackageName(), 0);
                // versionCode is narrowed to int; if the package lookup fails the trace is printed
                // and appVersion is sent as "0".
                version = (int) info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String appVersion = String.valueOf(version);
            // oaid is sent as read and may still be empty if fetchOaid has not yet supplied one.
            String oaid = UserPrefs.getStringPref(BaseApplication.appContext, "oaid", "");
            String aid = DeviceUtils.getAndroidId(BaseApplication.appContext);
            String ip6 = DeviceUtils.getIpv6Address();
            splashViewModel.registerDevice(this, mac, netType, deviceBrand, deviceModel, appVersion,
                    oaid, aid, ip6);
        }
    }

    /**
     * After the first-launch consent the device is registered once the OAID answer is stored
     * (ActionRunnable 2), so the registration carries it.
     */
    public final void initServices() {
        // The guard in initDeviceId still applies, so a stored did or an empty bimei makes this
        // call send nothing.
        initDeviceId();
    }
}
