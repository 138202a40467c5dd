/*
 * Receives the outcome of the login token request and moves both cases onto the UI thread. Success
 * posts a `TaskRunnable` of kind 1 that carries this listener and the result string. Failure posts
 * a `UiRunnable` of kind 3.
 */
package app.listener;

import app.dispatch.TaskRunnable;
import app.dispatch.UiRunnable;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.elbeza.write.melonai.control.activity.LoginActivity;

public final class LoginTokenListener implements TokenResultListener {
    public final LoginActivity activity;

    public LoginTokenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String s) {
        activity.runOnUiThread(new TaskRunnable(1, this, s));
    }

    @Override
    public void onTokenFailed(String s) {
        int defaultCode = LoginActivity.DEFAULT_CODE;
        activity.runOnUiThread(new UiRunnable(3, this));
    }
}
