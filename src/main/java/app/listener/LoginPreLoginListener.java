/*
 * Moves the pre-login callbacks onto LoginActivity's UI thread. Each callback wraps its arguments
 * in a kind-0 runnable and posts it with runOnUiThread, so the handling runs on the main thread
 * whatever thread the callback arrives on.
 */
package app.listener;

import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.elbeza.write.melonai.control.activity.LoginActivity;

public final class LoginPreLoginListener implements PreLoginResultListener {
    public final LoginActivity activity;

    public LoginPreLoginListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onTokenFailed(String code, String message) {
        LoginActivity loginActivity = this.activity;

        // Failure passes both code and message. Success passes only the result string, to a
        // different runnable class.
        loginActivity.runOnUiThread(new MultiTaskRunnable(0, code, message));
    }

    @Override
    public final void onTokenSuccess(String result) {
        LoginActivity loginActivity = this.activity;

        loginActivity.runOnUiThread(new DispatchRunnable(0, result));
    }
}
