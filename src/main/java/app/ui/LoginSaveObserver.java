/*
 * For MineFragment, either saves a login response into preferences and refreshes the displayed
 * user info, or shows an error message, depending on the construction mode. Unlike the
 * OptimizedTextFragment variant, preferences are written with the application context from
 * BaseApplication, so the writes don't depend on the fragment's activity.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.control.base.BaseApplication;

import app.base.PermissionFragment;
import app.util.UserPrefs;

/**
 * Observer used by MineFragment for login info and errors.
 */
public final class LoginSaveObserver implements Observer {

    /**
     * 0 = login info saved and shown, otherwise = error toast
     */
    public final int mode;
    public final MineFragment owner;

    public LoginSaveObserver(MineFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                MineFragment mineFragment = owner;
                LoginResponse loginResponse = (LoginResponse) o;
                // user_active is written first and unconditionally. uid, did and user_info are
                // each kept only when non-empty, so empty values don't overwrite what is already
                // stored.
                UserPrefs.putStringPref(BaseApplication.appContext, "user_active", "0");
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                String jsonUserInfo = new Gson().toJson(loginResponse.getUserinfo());
                String jsonUserRich = new Gson().toJson(loginResponse.getUserrich());
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "did", did);
                }
                if (!TextUtils.isEmpty(jsonUserInfo)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "user_info", jsonUserInfo);
                }
                // The null check is needed because Gson renders a null userrich as "null", which
                // would pass the empty check.
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(jsonUserRich)) {
                    UserPrefs.putStringPref(BaseApplication.appContext, "user_rich", jsonUserRich);
                }
                // showUserInfo runs only after all writes, including when some values were
                // skipped.
                mineFragment.showUserInfo();
                return;
            default:
                PermissionFragment permissionFragment = owner;
                ErrorBean errorBean = (ErrorBean) o;
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
        }
    }
}
