/*
 * Receives login, error and save emissions for OptimizedTextFragment and maps each one to its side
 * effect according to the mode given at construction. The login path writes the user's ids and the
 * Gson-serialized user data into preferences through UserPrefs, using the fragment's activity as
 * the context. The save path shows a toast, starts MainActivity and posts GotoWorkEvent. Mode 1
 * and every mode other than 0 and 2 show the error message in the same way.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.event.GotoWorkEvent;
import com.elbeza.write.melonai.control.activity.MainActivity;

import app.base.PermissionFragment;
import org.greenrobot.eventbus.EventBus;
import app.util.UserPrefs;

/**
 * Observer used by OptimizedTextFragment for login info, save results and errors.
 */
public final class LoginObserver implements Observer {

    /**
     * 0 = login info, 1 = error toast, 2 = save result, otherwise = error toast
     */
    public final int mode;
    public final OptimizedTextFragment owner;

    public LoginObserver(OptimizedTextFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                OptimizedTextFragment writeFragment2 = owner;
                LoginResponse loginResponse = (LoginResponse) o;
                // user_active is reset to "0" first and unconditionally, before any other field is
                // read.
                UserPrefs.putStringPref(writeFragment2.activity, "user_active", "0");
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                // Both objects are serialized up front. Gson turns a null userrich into the text
                // "null", which is not empty, so the rich data is stored only when getUserrich()
                // itself is non-null.
                String jsonUserInfo = new Gson().toJson(loginResponse.getUserinfo());
                String jsonUserRich = new Gson().toJson(loginResponse.getUserrich());
                // Each value is stored only when it is non-empty, so an empty uid or did leaves
                // the previously saved value in place.
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(writeFragment2.activity, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(writeFragment2.activity, "did", did);
                }
                if (!TextUtils.isEmpty(jsonUserInfo)) {
                    UserPrefs.putStringPref(writeFragment2.activity, "user_info", jsonUserInfo);
                }
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(jsonUserRich)) {
                    UserPrefs.putStringPref(writeFragment2.activity, "user_rich", jsonUserRich);
                    return;
                }
                return;
            case 1:
                PermissionFragment permissionFragment = owner;
                ErrorBean errorBean = (ErrorBean) o;
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
            case 2:
                PermissionFragment permissionFragment2 = owner;
                Boolean bool = (Boolean) o;
                // A false save result does nothing: there is no toast and no navigation.
                if (bool.booleanValue()) {
                    permissionFragment2.showToast("保存成功");
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 4);
                    permissionFragment2.startActivityWithExtras(MainActivity.class, bundle);
                    EventBus.getDefault().post(new GotoWorkEvent(true));
                    return;
                }
                return;
            // Same handling as mode 1.
            default:
                PermissionFragment permissionFragment3 = owner;
                ErrorBean errorBean2 = (ErrorBean) o;
                permissionFragment3.showToast(errorBean2.getErrorMsg());
                return;
        }
    }
}
