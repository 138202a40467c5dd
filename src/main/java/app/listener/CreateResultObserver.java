/*
 * A LiveData observer for CreateResultActivity, with the type fixed at construction choosing the
 * branch. Type 0 stores a LoginResponse's user data in preferences. Type 1 and any type not listed
 * toast an ErrorBean's message. Type 2 handles a Boolean edit result. The cast in each branch must
 * match what the observed LiveData emits, or a ClassCastException is thrown.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.event.GotoWorkEvent;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;
import app.util.ToastUtils;
import app.util.UserPrefs;

public final class CreateResultObserver implements Observer {
    public final int type;
    public final CreateResultActivity activity;

    public CreateResultObserver(CreateResultActivity createResultActivity, int i) {
        this.type = i;
        this.activity = createResultActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                CreateResultActivity createResultActivity = this.activity;
                LoginResponse loginResponse = (LoginResponse) obj;
                int i = CreateResultActivity.DEFAULT_ZERO;
                // user_active is reset to "0" unconditionally, before anything else is read or
                // written.
                UserPrefs.putStringPref(createResultActivity.self, "user_active", "0");
                // The response must carry userinfo. If it is null, this call throws after
                // user_active has already been written.
                String uid = loginResponse.getUserinfo().getUid();
                String did = loginResponse.getUserinfo().getDid();
                // Gson turns a null userrich into the text "null", which is not empty. That is why
                // the userrich check below also tests the object itself.
                String userInfoJson = new Gson().toJson(loginResponse.getUserinfo());
                String userRichJson = new Gson().toJson(loginResponse.getUserrich());
                // Each key is written only when its value is non-empty, so an empty uid or did
                // leaves the previously stored value in place.
                if (!TextUtils.isEmpty(uid)) {
                    UserPrefs.putStringPref(createResultActivity.self, "uid", uid);
                }
                if (!TextUtils.isEmpty(did)) {
                    UserPrefs.putStringPref(createResultActivity.self, "did", did);
                }
                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserPrefs.putStringPref(createResultActivity.self, "user_info", userInfoJson);
                }
                if (loginResponse.getUserrich() != null && !TextUtils.isEmpty(userRichJson)) {
                    UserPrefs.putStringPref(createResultActivity.self, "user_rich", userRichJson);
                    return;
                }
                return;
            }
            case 1: {
                CreateResultActivity createResultActivity2 = this.activity;
                ErrorBean errorBean = (ErrorBean) obj;
                int i2 = CreateResultActivity.DEFAULT_ZERO;
                createResultActivity2.getClass();
                ToastUtils.showToast(createResultActivity2, errorBean.getErrorMsg());
                return;
            }
            case 2: {
                CreateResultActivity createResultActivity3 = this.activity;
                Boolean bool = (Boolean) obj;
                int i3 = CreateResultActivity.DEFAULT_ZERO;
                createResultActivity3.getClass();
                // A false result is ignored: no toast, no navigation, no event.
                if (bool.booleanValue()) {
                    ToastUtils.showToast(createResultActivity3, "编辑成功");
                    Bundle bundle = new Bundle();
                    // MainActivity receives "position" 4 in its bundle and decides itself what to
                    // show for it.
                    bundle.putInt("position", 4);
                    createResultActivity3.launchActivityWithBundle(MainActivity.class, bundle);
                    // The event is posted after MainActivity is launched, so subscribers receive
                    // GotoWorkEvent(true) while that navigation is under way.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new GotoWorkEvent(true));
                    return;
                }
                return;
            }
            // Types other than 0, 1 and 2 land here and, like type 1, expect an ErrorBean.
            default: {
                CreateResultActivity createResultActivity4 = this.activity;
                ErrorBean errorBean2 = (ErrorBean) obj;
                int i4 = CreateResultActivity.DEFAULT_ZERO;
                createResultActivity4.getClass();
                ToastUtils.showToast(createResultActivity4, errorBean2.getErrorMsg());
                return;
            }
        }
    }
}
