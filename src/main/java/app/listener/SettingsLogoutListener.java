/*
 * Logs the user out after the confirm dialog is confirmed: it ends the Umeng analytics profile,
 * clears stored user data, finishes the settings screen and posts an event so other screens
 * refresh user info, while cancel does nothing.
 */
package app.listener;

import app.dialog.ConfirmDialog;
import app.util.UserPrefs;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.event.UpdateUserInfoEvent;
import com.elbeza.write.melonai.control.activity.SettingsActivity;

/**
 * @apiNote 设置页面-退出登录监听器
 */
public final class SettingsLogoutListener implements ConfirmDialog.ChoiceListener {
    private final SettingsActivity activity;

    public SettingsLogoutListener(SettingsActivity activity) {
        this.activity = activity;
    }

    /**
     * The refresh event is posted last, only after user data is cleared and the page is finished.
     */
    @Override
    public void onConfirm() {
        //友盟统计登出
        MobclickAgent.onProfileSignOff();
        //清空用户信息
        UserPrefs.clearUserData(activity.self);
        //退出该页面
        activity.removeAndFinish();
        //刷新用户信息
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdateUserInfoEvent(false));
    }

    @Override
    public void onCancel() {}
}
