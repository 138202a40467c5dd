// Stand-in for the Aliyun one-click phone login SDK (com.mobile.auth.gatewayauth.TokenResultListener), which is not served:
// a sign-in stand-in that answers that one-click login is unavailable here, so the app takes its SMS path.
// Only the members the app calls.
package com.mobile.auth.gatewayauth;

/** Told the result (a TokenRet JSON) of an environment check or a token request. */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
