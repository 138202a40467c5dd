// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.PreLoginResultListener), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

/** Told the result of a pre-login (accelerateLoginPage). */
public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
