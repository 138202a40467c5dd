/*
 * Receives the answer WeChat sends back to the app after a sign-in request. onCreate registers
 * observers on a LoginViewModel, then hands the launching intent to the WeChat API, which calls
 * onResp. For an authorised answer, onResp posts its code with an isbind flag to loginByWeChat and
 * subscribes a LoginObserver built on the view model. onNewIntent repeats the hand-off when the
 * screen is reused. actionType is read once, in onCreate, before any callback can use it.
 */
package com.elbeza.write.melonai.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.elbeza.write.melonai.control.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import app.api.AutoDisposeProvider;
import app.api.RetrofitProvider;
import app.api.VideoWatermarkMapper;
import app.rx.observer.ScopedObservable;
import app.ui.MultiCaseObserver;
import app.ui.ResultObserver;
import app.util.MapBuilder;
import app.util.UserPrefs;
import app.viewmodel.LoginObserver;
import app.viewmodel.LoginViewModel;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat's callback screen. The code of an authorised SendAuth request logs in or binds (pref
 * login_or_bind_wx); ResultObserver stores the user and MultiCaseObserver shows the errors.
 */
public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public Context context;
    /** "login" or "bind", as LoginActivity, UserInfoActivity and WithdrawActivity stored it. */
    public String actionType;
    public IWXAPI api;
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Defaults to "login" when nothing was stored, so any value other than exactly "bind"
        // later sends isbind 0.
        actionType = UserPrefs.getStringPref(this, "login_or_bind_wx", "login");
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        // The observers are attached before handleIntent runs, so a result posted after onResp
        // finds them in place. With this activity as owner, LiveData drops them when it is
        // destroyed.
        viewModel.loginResult.observe(this, new ResultObserver(2, this));
        viewModel.errorData.observe(this, new MultiCaseObserver(7, this));
        api = WXAPIFactory.createWXAPI(this, BaseApplication.wxAppId, false);
        // handleIntent returns false when the intent carries nothing it can dispatch. The screen
        // then closes at once, since no onResp will come to end it.
        if (!api.handleIntent(getIntent(), this)) {
            finishLogin();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent, because the activity can be reused
        // without being recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    /**
     * Only an authorised SendAuth answer is sent on; a cancel, a refusal or any other answer closes
     * this screen.
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Maps the action type to the server flag: "bind" gives "1", and "login" or any other
            // value gives "0".
            String isBind = "bind".equals(actionType) ? "1" : "0";
            HashMap map = MapBuilder.of("isbind", isBind, "code", ((SendAuth.Resp) resp).code);
            Observable call = RetrofitProvider.getApi().loginByWeChat(map);
            // Mapper 11 transforms each reply. The request runs on the io scheduler and results
            // arrive on the main thread, so the observer's work runs on the UI thread.
            Observable observable = call.map(new VideoWatermarkMapper(11)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The subscription is scoped to this activity through AutoDisposeProvider, tying its
            // disposal to the screen's lifecycle.
            new ScopedObservable<>(observable, AutoDisposeProvider.from(this).source).subscribe(new LoginObserver(viewModel, viewModel));
        } else {
            finishLogin();
        }
    }

    /**
     * The only place this file finishes the screen: reached when the intent is not handled or the
     * answer is not an authorised sign-in.
     */
    public final void finishLogin() {
        finish();
    }
}
