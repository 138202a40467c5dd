/*
 * Logs the user out when the confirm dialog is accepted: it ends the analytics profile, clears
 * stored user data, closes the activity and broadcasts an event with false so listeners update the
 * user info. Cancel does nothing.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import app.util.UserPrefs;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.UserInfoActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class UserInfoLogoutCallback implements ConfirmDialog.ChoiceListener {

    public final UserInfoActivity activity;

    public UserInfoLogoutCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        MobclickAgent.onProfileSignOff();
        BaseActivity baseActivity = this.activity;
        int i = UserInfoActivity.DEFAULT_CODE;
        UserPrefs.clearUserData(baseActivity.self);
        this.activity.removeAndFinish();
        // Posted only after clearUserData and removeAndFinish have been called.
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(false));
    }

    @Override
    public final void onCancel() {

    }
}
