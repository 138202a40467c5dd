/*
 * Runs a login screen that signs a user in, or binds a phone number in bind mode, by SMS code, a
 * one-click phone-number token or WeChat. createBinding checks the layout first, initData chooses
 * login or bind texts and prepares the phone auth helper, initViews wires view-model LiveData to
 * observers, and initListeners hooks the inputs and clicks. onClick validates the input and then
 * calls requestImageCode, requestSmsCode or requestSmsLogin, or the static loginByToken. Each
 * request runs on the io scheduler, is delivered on the main thread and hands its result to the
 * shared LoginViewModel through a callback object. The isBind and isSkip flags from the intent
 * decide request parameters, labels, and whether closing clears stored user data.
 */
package com.elbeza.write.melonai.control.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.DownloadCallback;
import app.viewmodel.LoginObserver;
import app.viewmodel.LoginViewModel;
import app.viewmodel.PhoneLoginCallback;
import app.viewmodel.FlagCallback;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.elbeza.write.melonai.control.base.BaseActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;
import java.util.regex.Pattern;

import app.listener.ActivityLiveDataObserver;
import app.listener.GenericCallback;
import app.listener.InterestItemClickListener;
import app.listener.LoginBackgroundObserver;
import app.listener.LoginResultObserver;
import app.listener.LoginTokenListener;
import app.listener.LoginOneClickTokenListener;
import app.listener.MultiCallback;

import io.reactivex.Observable;
import io.reactivex.Observable;

import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;

import app.binding.ActivityLoginBinding;

import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.VideoWatermarkMapper;
import app.api.RetrofitProvider;

import app.util.ButtonCountdownTimer;
import app.util.UserPrefs;
import app.util.WeChatHelper;

import app.dialog.PrivacyDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.viewbinding.ViewBinding;
import app.api.ApiRequest;
import app.util.MapBuilder;
import io.reactivex.schedulers.Schedulers;
import app.util.ToastUtils;
import app.util.CommonUtils2;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;

    public LoginViewModel viewModel;

    public PhoneNumberAuthHelper authHelper;

    public ButtonCountdownTimer countDownTimer;

    /**
     * Intent extra read in initData; when true together with isBind, both the close view and the
     * back key clear user data before finishing.
     */
    public boolean isSkip = false;

    public String phone;
    public String imageCode;
    public String smsCode;
    public String token;
    /**
     * Read when the send-code view is clicked: 0 sends the SMS code at once, and any other value
     * asks for an image code first unless imageCodeEnabled is already true.
     */
    public int captchaLevel = 0;
    public String imageCodePath;
    /**
     * Gates the one-click flow in onClick; while false, the token request is refused and the auth
     * listener is cleared.
     */
    public boolean authReady = false;


    /**
     * When true, an image code must be entered before an SMS code is requested, checked both in
     * onClick and again in requestSmsCode.
     */
    public boolean imageCodeEnabled = false;
    public boolean isBind = false;


    /**
     * Static, and it reads activity.viewModel, so it needs an activity whose initViews has already
     * run. It shows a loading dialog, posts isbind and accesstoken to the token-login endpoint,
     * maps the response, runs the call on the io scheduler and observes on the main thread. The
     * subscription is scoped to the source from AutoDisposeProvider.from(activity), and the result
     * goes to the view model through LoginObserver.
     */
    public static void loginByToken(LoginActivity activity, String bindFlag, String accessToken) {
        CommonUtils2.showLoading(activity, activity.getResources().getString(2131755252));
        LoginViewModel viewModel = activity.viewModel;
        HashMap map = MapBuilder.of("isbind", bindFlag, "accesstoken", accessToken);
        Observable call = RetrofitProvider.getApi().loginByToken(map);
        VideoWatermarkMapper mapper = new VideoWatermarkMapper(11);
        Observable observable = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(activity);
        LoginObserver observer = new LoginObserver(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    /**
     * Inflates the layout and looks up each required view in turn, keeping the current id in i so
     * that the exception names exactly the view that was missing. Five lookups only check presence
     * and are not passed to ActivityLoginBinding. Any missing view ends in a NullPointerException
     * instead of a partial binding.
     */
    @Override
    public final ViewBinding createBinding() {
        View rootView = getLayoutInflater().inflate(2131427376, null, false);
        int i = 2131230875;
        CheckBox checkBox = (CheckBox) ToastUtils.findChildViewById(i, rootView);
        if (checkBox != null) {
            i = 2131230999;
            EditText imageCodeEditText = (EditText) ToastUtils.findChildViewById(i, rootView);
            if (imageCodeEditText != null) {
                i = 2131231004;
                EditText smsCodeEditText = (EditText) ToastUtils.findChildViewById(i, rootView);
                if (smsCodeEditText != null) {
                    i = 2131231009;
                    EditText phoneEditText = (EditText) ToastUtils.findChildViewById(i, rootView);
                    if (phoneEditText != null) {
                        i = 2131231048;
                        Group imageCodeGroup = (Group) ToastUtils.findChildViewById(i, rootView);
                        if (imageCodeGroup != null) {
                            i = 2131231049;
                            Group otherLoginGroup = (Group) ToastUtils.findChildViewById(i, rootView);
                            if (otherLoginGroup != null) {
                                i = 2131231084;
                                ImageView closeImageView = (ImageView) ToastUtils.findChildViewById(i, rootView);
                                if (closeImageView != null) {
                                    i = 2131231100;
                                    ImageView clearPhoneImageView = (ImageView) ToastUtils.findChildViewById(i, rootView);
                                    if (clearPhoneImageView != null) {
                                        i = 2131231108;
                                        ImageView imageCodeImageView = (ImageView) ToastUtils.findChildViewById(i, rootView);
                                        if (imageCodeImageView != null) {
                                            i = 2131231166;
                                            if ((LinearLayout) ToastUtils.findChildViewById(i, rootView) != null) {
                                                i = 2131231243;
                                                LinearLayout wechatLoginLayout = (LinearLayout) ToastUtils.findChildViewById(i, rootView);
                                                if (wechatLoginLayout != null) {
                                                    i = 2131231602;
                                                    TextView subtitleTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                    if (subtitleTextView != null) {
                                                        i = 2131231623;
                                                        TextView sendCodeTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                        if (sendCodeTextView != null) {
                                                            i = 2131231634;
                                                            TextView oneClickLoginTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                            if (oneClickLoginTextView != null) {
                                                                i = 2131231643;
                                                                if ((TextView) ToastUtils.findChildViewById(i, rootView) != null) {
                                                                    i = 2131231654;
                                                                    TextView policyTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                                    if (policyTextView != null) {
                                                                        i = 2131231695;
                                                                        TextView loginTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                                        if (loginTextView != null) {
                                                                            i = 2131231713;
                                                                            TextView titleTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                                            if (titleTextView != null) {
                                                                                i = 2131231720;
                                                                                TextView agreementTextView = (TextView) ToastUtils.findChildViewById(i, rootView);
                                                                                if (agreementTextView != null) {
                                                                                    i = 2131231772;
                                                                                    if (ToastUtils.findChildViewById(i, rootView) != null) {
                                                                                        i = 2131231773;
                                                                                        if (ToastUtils.findChildViewById(i, rootView) != null) {
                                                                                            i = 2131231789;
                                                                                            if (ToastUtils.findChildViewById(i, rootView) != null) {
                                                                                                return new ActivityLoginBinding((ConstraintLayout) rootView, checkBox, imageCodeEditText, smsCodeEditText, phoneEditText, imageCodeGroup, otherLoginGroup, closeImageView, clearPhoneImageView, imageCodeImageView, wechatLoginLayout, subtitleTextView, sendCodeTextView, oneClickLoginTextView, policyTextView, loginTextView, titleTextView, agreementTextView);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id, so its resource
        // name is put in the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Both extras default to false, so an intent without them gives the plain login mode. Bind
     * mode swaps in bind texts and hides the other-login group, which holds the WeChat option;
     * login mode shows it.
     */
    @Override
    public final void initData() {
        isBind = getIntent().getBooleanExtra("isBind", false);
        isSkip = getIntent().getBooleanExtra("isSkip", false);
        if (isBind) {
            ((ActivityLoginBinding) binding).titleTextView.setText(getResources().getString(2131755076));
            ((ActivityLoginBinding) binding).subtitleTextView.setText(getResources().getString(2131755075));
            ((ActivityLoginBinding) binding).loginTextView.setText(getResources().getString(2131755077));
            ((ActivityLoginBinding) binding).oneClickLoginTextView.setText(getResources().getString(2131755259));
            ((ActivityLoginBinding) binding).otherLoginGroup.setVisibility(View.GONE);
        } else {
            ((ActivityLoginBinding) binding).titleTextView.setText(getResources().getString(2131755265));
            ((ActivityLoginBinding) binding).subtitleTextView.setText(getResources().getString(2131755264));
            ((ActivityLoginBinding) binding).loginTextView.setText(getResources().getString(2131755263));
            ((ActivityLoginBinding) binding).oneClickLoginTextView.setText(getResources().getString(2131755260));
            ((ActivityLoginBinding) binding).otherLoginGroup.setVisibility(View.VISIBLE);
        }
        // Set up here, after the mode flags are read, so authHelper exists before any one-click
        // tap reaches onClick.
        initAliYunUtils();
    }

    /**
     * Gets the helper with a LoginTokenListener bound to this activity, turns on SDK logging, sets
     * the SDK key from BaseApplication.appTag and starts an environment check for the login
     * service. The UI config starts with the privacy box unchecked. Click events from the SDK UI
     * go to a GenericCallback.
     */
    private void initAliYunUtils() {
        authHelper = PhoneNumberAuthHelper.getInstance(this, new LoginTokenListener(this));
        authHelper.getReporter().setLoggerEnable(true);
        authHelper.setAuthSDKInfo(BaseApplication.appTag);
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder().setPrivacyState(false).create());
        authHelper.setUIClickListener(new GenericCallback(0));
    }

    /**
     * Both text watchers keep the login button's look in step with the input. It is styled as
     * ready only when the phone field holds exactly 11 characters and the SMS field is not empty.
     * Every tappable view shares this activity as its click listener, so onClick tells them apart
     * by view id.
     */
    @Override
    public final void initListeners() {
        ((ActivityLoginBinding) binding).phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the raw length without trimming, so a number with a trailing space counts
                // 12 and leaves the button in the inactive style.
                int length = editable.length();
                if (length > 0) {
                    ((ActivityLoginBinding) binding).clearPhoneImageView.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityLoginBinding) binding).clearPhoneImageView.setVisibility(View.GONE);
                }
                String sms = ((ActivityLoginBinding) binding).smsCodeEditText.getText().toString();
                // Example: "13812345678" with SMS "1234" gives length 11 and a non-empty code, so
                // the active background and text color are applied; deleting one digit turns it
                // back to the inactive pair.
                if (length == 11 && !TextUtils.isEmpty(sms)) {
                    ((ActivityLoginBinding) binding).loginTextView.setBackgroundResource(2131165312);
                    ((ActivityLoginBinding) binding).loginTextView.setTextColor(getResources().getColor(2131034467));
                } else {
                    ((ActivityLoginBinding) binding).loginTextView.setBackgroundResource(2131165316);
                    ((ActivityLoginBinding) binding).loginTextView.setTextColor(getResources().getColor(2131034465));
                }
            }
        });
        ((ActivityLoginBinding) binding).smsCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the phone watcher from the other side, so whichever field is edited last
                // decides the button style.
                int length = editable.length();
                String phone = ((ActivityLoginBinding) binding).phoneEditText.getText().toString();
                if (length > 0 && phone.length() == 11) {
                    ((ActivityLoginBinding) binding).loginTextView.setBackgroundResource(2131165312);
                    ((ActivityLoginBinding) binding).loginTextView.setTextColor(getResources().getColor(2131034467));
                } else {
                    ((ActivityLoginBinding) binding).loginTextView.setBackgroundResource(2131165316);
                    ((ActivityLoginBinding) binding).loginTextView.setTextColor(getResources().getColor(2131034465));
                }
            }
        });
        ((ActivityLoginBinding) binding).closeImageView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).clearPhoneImageView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).imageCodeImageView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).sendCodeTextView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).loginTextView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).oneClickLoginTextView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).wechatLoginLayout.setOnClickListener(this);
        ((ActivityLoginBinding) binding).agreementTextView.setOnClickListener(this);
        ((ActivityLoginBinding) binding).policyTextView.setOnClickListener(this);
    }

    /**
     * Reuses the activity's view-model store, so the model outlives configuration changes. Each
     * LiveData gets its own observer, and the integer passed to the shared observer classes
     * chooses which branch they handle: 0 for the token-login result and busy state, 1 for the
     * SMS-login and image-code results.
     */
    @Override
    public final void initViews() {
        viewModel = new ViewModelProvider(getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(LoginViewModel.class);
        viewModel.loginResult.observe(this, new LoginResultObserver(this, 0));
        viewModel.loginBusy.observe(this, new LoginBackgroundObserver(this, 0));
        viewModel.loginReady.observe(this, new ActivityLiveDataObserver(11, this));
        viewModel.smsLoginResult.observe(this, new LoginResultObserver(this, 1));
        viewModel.imageCodeResult.observe(this, new LoginBackgroundObserver(this, 1));
    }

    /**
     * Each call writes the image to a new cache file named from the current millisecond time, for
     * example cacheDir/TTSImgCode<millis>.png, and stores that path in imageCodePath before the
     * request starts. The phone number is sent as the key. DownloadCallback gets the same path
     * together with the view model.
     */
    public final void requestImageCode(String phoneNumber) {
        String path = imageCodePath = getCacheDir() + "/TTSImgCode" + System.currentTimeMillis() + ".png";
        LoginViewModel viewModel = this.viewModel;
        HashMap map = app.util.MapBuilder.of("key", phoneNumber);
        Observable observable = RetrofitProvider.getApi().getImageCode(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        DownloadCallback observer = new DownloadCallback(viewModel, viewModel, path);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    /**
     * The bind flag is "0" for login and "1" for binding, as chosen in onClick. The phone number
     * and SMS code are posted after the loading dialog appears, and the result reaches the view
     * model through PhoneLoginCallback.
     */
    public final void requestSmsLogin(String bindFlag, String phone, String smsCode) {
        CommonUtils2.showLoading(this, getResources().getString(2131755252));
        LoginViewModel viewModel = this.viewModel;
        HashMap map = MapBuilder.of("isbind", bindFlag, "phone", phone);
        map.put("smscode", smsCode);
        Observable call = RetrofitProvider.getApi().loginBySms(map);
        MultiCallback mapper = new MultiCallback(28);
        Observable observable = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        PhoneLoginCallback observer = new PhoneLoginCallback(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    /**
     * sceneType is "1" for login and "2" for bind, per onClick. The imgcode entry is always put in
     * the map, even when empty or when no image code was asked for. The guard repeats the onClick
     * check so that direct callers also stop before any request when a required image code is
     * blank.
     */
    public final void requestSmsCode(String sceneType, String phone, String imageCode) {
        if (imageCodeEnabled && TextUtils.isEmpty(imageCode)) {
            ToastUtils.showToast(this, getResources().getString(2131755478));
            return;
        }
        LoginViewModel viewModel = this.viewModel;
        HashMap map = MapBuilder.of("opsrc", sceneType, "phone", phone);
        map.put("imgcode", imageCode);
        Observable call = RetrofitProvider.getApi().sendSmsCode(map);
        ApiRequest mapper = new app.api.ApiRequest(20);
        Observable observable = call.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        SourceHolder holder = AutoDisposeProvider.from(this);
        FlagCallback observer = new FlagCallback(viewModel, viewModel);
        new ScopedObservable<>(observable, holder.source).subscribe(observer);
    }

    /**
     * actionType records which action waited on consent: 1 for SMS login, 2 for WeChat and 3 for
     * one-click, per the calls in onClick. It is handed with this activity to the dialog's agree
     * listener.
     */
    public final void showAgreeDialog(int actionType) {
        PrivacyDialog agreePrivacyBottomSheetDialog = new PrivacyDialog();
        agreePrivacyBottomSheetDialog.setArguments(new Bundle());
        agreePrivacyBottomSheetDialog.setOnAgreeClickListener(new InterestItemClickListener(actionType, this));
        agreePrivacyBottomSheetDialog.show(getSupportFragmentManager(), "AgreeLoginFragmnet");
    }

    /**
     * Dispatches on the view ids used in createBinding. The phone-based cases trim the input, then
     * check it is non-empty, then match it against the pattern: 11 digits, a leading 1, a second
     * digit from 3 to 9. For example, 13812345678 passes and 12812345678 fails on its second
     * digit. Every failed check shows a toast and returns without a request.
     */
    @Override
    public void onClick(View v) {
        String title;
        String url;
        switch (v.getId()) {
            // Close view: in bind mode entered with isSkip, stored user data is cleared first, the
            // same as for the back key in onKeyDown.
            case 2131231084:
                if (isBind && isSkip) {
                    UserPrefs.clearUserData(self);
                }
                removeAndFinish();
                break;
            case 2131231100:
                ((ActivityLoginBinding) binding).phoneEditText.setText("");
                ((ActivityLoginBinding) binding).clearPhoneImageView.setVisibility(View.GONE);
                break;
            // Image-code view: tapping it fetches a fresh image for the current number after the
            // same phone checks.
            case 2131231108:
                phone = ((ActivityLoginBinding) binding).phoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755458));
                    return;
                }
                if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755459));
                    return;
                }
                requestImageCode(phone);
                break;
            // WeChat entry: without consent the agreement dialog opens with action 2. With
            // consent, the "login" marker is stored under login_or_bind_wx before the WeChat login
            // starts.
            case 2131231243:
                if (!((ActivityLoginBinding) binding).agreeCheckBox.isChecked()) {
                    showAgreeDialog(2);
                } else {
                    UserPrefs.putStringPref(self, "login_or_bind_wx", "login");
                    WeChatHelper.loginWithWeChat(self, BaseApplication.wxAppId);
                }
                break;
            case 2131231623:
                phone = ((ActivityLoginBinding) binding).phoneEditText.getText().toString().trim();
                imageCode = ((ActivityLoginBinding) binding).imageCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755458));
                    return;
                }
                if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755459));
                    return;
                }
                if (imageCodeEnabled && TextUtils.isEmpty(imageCode)) {
                    ToastUtils.showToast(this, getResources().getString(2131755454));
                    return;
                }
                // Without a captcha level (or once the image code is shown) the SMS code is requested directly
                if (captchaLevel == 0 || imageCodeEnabled) {
                    if (!isBind) {
                        requestSmsCode("1", phone, imageCode);
                    } else {
                        requestSmsCode("2", phone, imageCode);
                    }
                } else {
                    requestImageCode(phone);
                }
                break;
            // One-click login checks consent before authReady, so a user without consent gets the
            // dialog even when the SDK is not ready.
            case 2131231634:
                if (!((ActivityLoginBinding) binding).agreeCheckBox.isChecked()) {
                    showAgreeDialog(3);
                    return;
                }
                if (!authReady) {
                    // Clears any listener left from an earlier attempt, so no stale token callback
                    // reaches this activity.
                    authHelper.setAuthListener(null);
                    ToastUtils.showToast(this, getResources().getString(2131755469));
                    break;
                }
                {
                    LoginOneClickTokenListener listener = new LoginOneClickTokenListener(this);
                    authHelper.setAuthListener(listener);
                    // A fresh LoginOneClickTokenListener is attached before each token request;
                    // the 5000 is the timeout handed to the SDK, in milliseconds.
                    authHelper.getLoginToken(this, 5000);
                }
                break;
            // Policy and agreement views both open WebViewActivity with a title and URL taken from
            // string resources.
            case 2131231654:
                title = getResources().getString(2131755358);
                url = getResources().getString(2131755356);
                WebViewActivity.start2(self, title, url);
                break;
            // Login view: the phone checks come first, then an empty SMS code, and consent last,
            // so the agreement dialog (action 1) appears only for otherwise valid input.
            case 2131231695:
                phone = ((ActivityLoginBinding) binding).phoneEditText.getText().toString().trim();
                smsCode = ((ActivityLoginBinding) binding).smsCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755458));
                    return;
                }
                if (!Pattern.matches("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
                    ToastUtils.showToast(this, getResources().getString(2131755459));
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showToast(this, getResources().getString(2131755455));
                    return;
                } else if (!((ActivityLoginBinding) binding).agreeCheckBox.isChecked()) {
                    showAgreeDialog(1);
                } else {
                    if (!isBind) {
                        requestSmsLogin("0", phone, smsCode);
                    } else {
                        requestSmsLogin("1", phone, smsCode);
                    }
                }
                break;
            case 2131231720:
                title = getResources().getString(2131755494);
                url = getResources().getString(2131755497);
                WebViewActivity.start2(self, title, url);
                break;
            default:
                break;
        }
    }

    /**
     * Cancels the countdown timer and detaches the auth listener before the base teardown, so
     * neither calls back into a destroyed activity.
     */
    @Override
    public final void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (authHelper != null) {
            authHelper.setAuthListener(null);
        }
        super.onDestroy();
    }

    /**
     * In bind mode entered with isSkip, the back key clears user data, finishes the activity and
     * returns true to consume the event. Every other key or mode falls through to the default
     * handling.
     */
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_BACK && isBind && isSkip) {
            UserPrefs.clearUserData(self);
            removeAndFinish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
