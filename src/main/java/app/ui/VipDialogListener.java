/*
 * Handles VipDialog's two buttons for OptimizedTextFragment and logs each press to the same Umeng
 * event, told apart by a btnName value. onOpen dismisses the dialog for VIP users and otherwise
 * calls removeAndFinish on the activity. onCancel opens OpenVipActivity with the fragment's title
 * as analytics_source.
 */
package app.ui;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;

import app.dialog.VipDialog;
import app.util.UserPrefs;

// VIP 弹窗回调
public final class VipDialogListener implements VipDialog.ConfirmOpenListener {
    public final OptimizedTextFragment fragment;
    public final VipDialog dialog;

    public VipDialogListener(OptimizedTextFragment fragment, VipDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onOpen() {
        // VIP status is read from stored preferences at the moment of the tap.
        if (UserPrefs.isVip(fragment.activity)) {
            dialog.dismiss();
        } else {
            fragment.activity.removeAndFinish();
        }
        HashMap map = app.util.MapBuilder.of("btnName", "\u53d6\u6d88"); // 取消
        // Both handlers send the same event id, so only btnName tells the two buttons apart in
        // analytics.
        MobclickAgent.onEventObject(BaseApplication.appContext, "smart_modify_open_vip_click_2", map);
    }

    @Override
    public void onCancel() {
        Bundle bundle = new Bundle();
        // fragment.title is passed as the source so OpenVipActivity can attribute the visit.
        bundle.putString("analytics_source", fragment.title);
        fragment.startActivityWithExtras(OpenVipActivity.class, bundle);
        HashMap hashMap = new HashMap();
        hashMap.put("btnName", "\u53bb\u5f00\u901a");
        MobclickAgent.onEventObject(BaseApplication.appContext, "smart_modify_open_vip_click_2", hashMap);
    }
}
