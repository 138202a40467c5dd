// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.PhoneNumberAuthHelper), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

/**
 * One-click login through the mobile operator. Here there is no operator gateway: the environment check, every
 * token request and every pre-login fail (code {@link #CODE_UNAVAILABLE}), told to the listener the app set,
 * on the main thread after the call returns (the SDK answers asynchronously).
 */
public class PhoneNumberAuthHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    /** "Mobile network not enabled": one-click login cannot be used. */
    public static final String CODE_UNAVAILABLE = "600008";
    private static final String MSG_UNAVAILABLE = "One-click login is unavailable here (no mobile operator gateway)";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private TokenResultListener authListener;

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.authListener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper(listener);
        } else {
            instance.authListener = listener;
        }
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    /** Answers (to the auth listener) that one-click login is unavailable. */
    public void checkEnvAvailable(int serviceType) {
        failToListener();
    }

    /** Answers (to the auth listener) that no token can be had. */
    public void getLoginToken(Context context, int timeout) {
        failToListener();
    }

    /** Answers (to the given listener) that the pre-login failed. */
    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        if (listener == null) {
            return;
        }
        final String ret = TokenRet.failure(CODE_UNAVAILABLE, MSG_UNAVAILABLE).toJsonString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed("", ret);
            }
        });
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }

    private void failToListener() {
        final TokenResultListener listener = authListener;
        if (listener == null) {
            return;
        }
        final String ret = TokenRet.failure(CODE_UNAVAILABLE, MSG_UNAVAILABLE).toJsonString();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }
}
