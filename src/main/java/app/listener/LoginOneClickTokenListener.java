/*
 * Receives the one-click login token results and hands both outcomes to the activity's UI thread:
 * success is wrapped in ActionRunnable with code 1, failure in TaskRunnable with code 2, each
 * carrying this listener and the raw response string.
 */
package app.listener;

import app.dispatch.ActionRunnable;
import app.dispatch.TaskRunnable;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.elbeza.write.melonai.control.activity.LoginActivity;

/**
 * @apiNote 登录页面-一键登录监听器
 */
public final class LoginOneClickTokenListener implements TokenResultListener {
    public final LoginActivity activity;

    public LoginOneClickTokenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenSuccess(String response) {
        activity.runOnUiThread(new ActionRunnable(1, this, response));
    }

    @Override
    public void onTokenFailed(String response) {
        activity.runOnUiThread(new TaskRunnable(2, this, response));
    }
}
