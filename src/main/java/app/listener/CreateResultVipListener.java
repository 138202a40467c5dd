/*
 * Handles the two buttons of the VIP prompt shown on the AI creation result page. Both methods
 * read the page's source string, report a Umeng click event whose name depends on that source, and
 * then act. onOpen keeps VIP users on the page and closes the page for everyone else, while
 * onCancel opens OpenVipActivity with an analytics_source extra. The page and dialog are fixed in
 * the constructor and shared by both methods.
 */
package app.listener;

import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;

import app.dialog.VipDialog;
import app.util.UserPrefs;

/**
 * AI创作结果页 开通VIP对话框的点击监听
 */
public final class CreateResultVipListener implements VipDialog.ConfirmOpenListener {

    /**
     * The result page: its source selects the event name, and it is either finished or used to
     * launch the VIP page.
     */
    public final CreateResultActivity activity;
    /**
     * The dialog whose dismiss onOpen calls for VIP users.
     */
    public final VipDialog presenter;

    /**
     * Each known source reports a "取消" click under its own event. An unknown source reports
     * nothing but still reaches the VIP check. VipDialog calls onOpen from its "no" button and
     * onCancel from its open button.
     */
    @Override
    public final void onOpen() {
        // 用户点了取消：上报点击，再按是否为VIP处理
        CreateResultActivity createResultActivity = this.activity;
        // Each comparison calls equals on the literal, so a null source matches no branch and
        // reports nothing instead of throwing.
        String str = createResultActivity.source;
        if ("AI写作-智能写作".equals(str)) {
            HashMap hashMap = new HashMap();
            hashMap.put("btnName", "取消");
            // The event key differs per source, but the map always holds just btnName; the next
            // four branches repeat this shape with their own keys.
            MobclickAgent.onEventObject(BaseApplication.appContext, "smart_create_open_vip_click_2", hashMap);
        } else if ("AI工具-智能改写".equals(str)) {
            HashMap hashMap2 = new HashMap();
            hashMap2.put("btnName", "取消");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_modify_open_vip_click_2", hashMap2);
        } else if ("AI工具-智能润色".equals(str)) {
            HashMap hashMap3 = new HashMap();
            hashMap3.put("btnName", "取消");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_polish_open_vip_click_2", hashMap3);
        } else if ("AI工具-智能续写".equals(str)) {
            HashMap hashMap4 = new HashMap();
            hashMap4.put("btnName", "取消");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_continue_open_vip_click_2", hashMap4);
        } else if ("AI工具-智能扩写".equals(str)) {
            HashMap hashMap5 = new HashMap();
            hashMap5.put("btnName", "取消");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_expand_open_vip_click_2", hashMap5);
        }
        // VIP users have the dialog updated and stay on the page; everyone else has the page
        // removed and finished.
        if (UserPrefs.isVip(createResultActivity.self)) {
            // Only the dialog closes here; the result page and its content remain.
            this.presenter.dismiss();
        } else {
            createResultActivity.removeAndFinish();
        }
    }

    @Override
    public final void onCancel() {
        // 用户点了去开通：打开开通VIP页面
        CreateResultActivity activity = this.activity;
        // Every branch below writes analytics_source into this bundle before the launch, so the
        // extra is always present, though possibly null.
        Bundle bundle = new Bundle();
        // For matched sources, analytics_source gets a "（2次）" suffix, e.g.
        // "AI工具-智能改写（2次）". Unmatched sources pass the source unchanged.
        if ("AI写作-智能写作".equals(activity.source)) {
            // Concatenation runs only after a match, so the source is non-null here and the suffix
            // is never appended to "null".
            bundle.putString("analytics_source", activity.source + "（2次）");
            HashMap hashMap = new HashMap();
            hashMap.put("btnName", "去开通");
            MobclickAgent.onEventObject(BaseApplication.appContext, "smart_create_open_vip_click_2", hashMap);
        } else if ("AI工具-智能改写".equals(activity.source)) {
            bundle.putString("analytics_source", activity.source + "（2次）");
            HashMap hashMap2 = new HashMap();
            hashMap2.put("btnName", "去开通");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_modify_open_vip_click_2", hashMap2);
        } else if ("AI工具-智能润色".equals(activity.source)) {
            bundle.putString("analytics_source", activity.source + "（2次）");
            HashMap hashMap3 = new HashMap();
            hashMap3.put("btnName", "去开通");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_polish_open_vip_click_2", hashMap3);
        } else if ("AI工具-智能续写".equals(activity.source)) {
            bundle.putString("analytics_source", activity.source + "（2次）");
            HashMap hashMap4 = new HashMap();
            hashMap4.put("btnName", "去开通");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_continue_open_vip_click_2", hashMap4);
        } else if ("AI工具-智能扩写".equals(activity.source)) {
            bundle.putString("analytics_source", activity.source + "（2次）");
            HashMap hashMap5 = new HashMap();
            hashMap5.put("btnName", "去开通");
            MobclickAgent.onEventObject(BaseApplication.appContext, "text_expand_open_vip_click_2", hashMap5);
        } else {
            // A null or unknown source is stored as is, and no click event is reported for it.
            bundle.putString("analytics_source", activity.source);
        }
        // OpenVipActivity opens for every source, matched or not.
        activity.launchActivityWithBundle(OpenVipActivity.class, bundle);
    }

    /**
     * Neither argument is checked; a null activity makes either click method fail as soon as it
     * reads source.
     */
    public CreateResultVipListener(CreateResultActivity createResultActivity, VipDialog vipDialog) {
        this.activity = createResultActivity;
        this.presenter = vipDialog;
    }
}
