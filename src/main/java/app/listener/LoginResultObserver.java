/*
 * Observer for LoginActivity's login results. Type 0 handles a successful LoginResponse: it stores
 * user JSON, uid and did in preferences, reports sign-in unless the screen is in bind mode, then
 * closes the screen and broadcasts UpdateUserInfoEvent. Any other type toasts an ErrorBean's
 * message.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.event.MarketReportRegEvent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import app.util.ToastUtils;
import app.util.UserPrefs;

public final class LoginResultObserver implements Observer {
    public final int type;
    public final LoginActivity activity;

    public LoginResultObserver(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                LoginActivity loginActivity = this.activity;
                LoginResponse loginResponse = (LoginResponse) obj;
                int i = LoginActivity.DEFAULT_CODE;
                loginActivity.getClass();
                // Both objects are serialised before any null check. Gson writes "null" for a
                // missing userrich, hence the extra object check before it is stored.
                String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
                String userRichJson = new Gson().toJson(loginResponse.getUserrich());
                // getUserinfo() must be non-null. uid, did and isnew are all read before anything
                // is written.
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                String isnew = loginResponse.getUserinfo().getIsnew();
                // Each value is written only when non-empty, so empty fields keep earlier stored
                // values.
                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserPrefs.putStringPref(loginActivity.self, "user_info", userInfoJson);
                }
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(userRichJson)) {
                    UserPrefs.putStringPref(loginActivity.self, "user_rich", userRichJson);
                }
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(loginActivity.self, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(loginActivity.self, "did", did);
                }
                // In bind mode neither event nor analytics sign-in happens. Otherwise isnew "1"
                // also posts MarketReportRegEvent, and the profile sign-in with uid runs for every
                // non-bind login, new or returning.
                if (!loginActivity.isBind) {
                    if ("1".equals(isnew)) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new MarketReportRegEvent(true));
                    }
                    MobclickAgent.onProfileSignIn(uid);
                }
                // The screen is finished before UpdateUserInfoEvent is posted, so subscribers
                // react while the login screen is already closing.
                loginActivity.removeAndFinish();
                org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(true));
                return;
            }
            default: {
                LoginActivity loginActivity2 = this.activity;
                ErrorBean errorBean = (ErrorBean) obj;
                int i2 = LoginActivity.DEFAULT_CODE;
                loginActivity2.getClass();
                ToastUtils.showToast(loginActivity2, errorBean.getErrorMsg());
                return;
            }
        }
    }
}
