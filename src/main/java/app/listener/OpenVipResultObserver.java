/*
 * Observes the VIP screen's result streams, with one instance per type. Type 0 confirms a claimed
 * coupon and broadcasts a CouponStatusEvent over EventBus. Type 1 reads an order status and, on
 * success, requests fresh user data, shows OpenSucceedDialog and logs an analytics event. Type 2
 * caches the user data as JSON and redraws the membership, avatar and ID views. Every other type
 * only dismisses the loading dialog.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.OrderStatusResponse;
import com.elbeza.write.melonai.bean.UserRichResponse;
import com.elbeza.write.melonai.bean.event.CouponStatusEvent;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.base.BaseApplication;

import java.util.HashMap;
import java.util.List;

import databinding.ActivityOpenVipBinding;
import app.dialog.OpenSucceedDialog;
import app.util.CommonUtils2;
import app.util.ToastUtils;
import app.util.UserPrefs;

public final class OpenVipResultObserver implements Observer {
    public final int type;
    public final OpenVipActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                List couponBeans = (List) value;
                activity.getClass();
                ToastUtils.showToast(activity, "恭喜您，领取成功");
                // Every subscriber to CouponStatusEvent receives the "get" action after a
                // successful claim.
                org.greenrobot.eventbus.EventBus.getDefault().post(new CouponStatusEvent("get"));
                return;
            case 1:
                OrderStatusResponse orderStatusResponse = (OrderStatusResponse) value;
                activity.getClass();
                String status = orderStatusResponse.getStatus();
                // Status "0" shows the pending toast and "1" the success path. Any other value,
                // null included, shows the failure toast.
                if ("0".equals(status)) {
                    ToastUtils.showToast(activity, "正在处理中,请稍后进入查看");
                    return;
                }
                if (!"1".equals(status)) {
                    ToastUtils.showToast(activity, "支付失败");
                    return;
                }
                ToastUtils.showToast(activity, "支付成功");
                // User data is reloaded only when the user is logged in; the success dialog and
                // analytics event follow in either case.
                if (UserPrefs.isLoggedIn(activity)) {
                    activity.userViewModel.getUserRich(activity);
                }
                OpenSucceedDialog succeedDialog = new OpenSucceedDialog();
                Bundle bundle = new Bundle();
                succeedDialog.setArguments(bundle);
                succeedDialog.setOnOpenSucceedClickListener(new CallbackDispatcher(4, activity));
                succeedDialog.show(activity.getSupportFragmentManager(), "OpenSucceedDialogFragment");
                HashMap hashMap = new HashMap();
                // The open_vip_succeed_source event carries the activity's analyticsSource as its
                // "source" value.
                hashMap.put("source", activity.analyticsSource);
                MobclickAgent.onEventObject(BaseApplication.appContext, "open_vip_succeed_source", hashMap);
                return;
            case 2:
                UserRichResponse userRichResponse = (UserRichResponse) value;
                activity.getClass();
                // The response is cached as JSON under the "user_rich" preference whenever
                // serialisation produces non-empty text.
                String json = new Gson().toJson(userRichResponse);
                if (!TextUtils.isEmpty(json)) {
                    UserPrefs.putStringPref(activity.self, "user_rich", json);
                }
                if (userRichResponse != null) {
                    activity.vipLevel = userRichResponse.getViptype();
                    String vipTime = userRichResponse.getViptime();
                    // Only the first 10 characters of viptime are shown; for example, a
                    // 19-character value keeps its leading 10, and a shorter value stays whole.
                    if (vipTime.length() > 10) {
                        vipTime = vipTime.substring(0, 10);
                    }
                    // The membership labels follow UserPrefs.isVip. For a VIP, viptype "4" shows
                    // the permanent texts and any other level shows the renew text with the
                    // trimmed expiry; a non-VIP sees the open-now and no-membership texts.
                    if (UserPrefs.isVip(activity.self)) {
                        if ("4".equals(activity.vipLevel)) {
                            ((ActivityOpenVipBinding) activity.binding).tvOpenVip.setText("永久免费");
                            ((ActivityOpenVipBinding) activity.binding).tvVipTime.setText("永久会员");
                        } else {
                            ((ActivityOpenVipBinding) activity.binding).tvOpenVip.setText("立即续费");
                            ((ActivityOpenVipBinding) activity.binding).tvVipTime.setText("有效期至 " + vipTime);
                        }
                    } else {
                        ((ActivityOpenVipBinding) activity.binding).tvOpenVip.setText("立即开通");
                        ((ActivityOpenVipBinding) activity.binding).tvVipTime.setText("暂无会员");
                    }
                }
                // A logged-out user gets the placeholder avatar and fixed resource texts for the
                // ID label and the VIP time label, which replaces the membership time set above.
                if (UserPrefs.isLoggedIn(activity)) {
                    LoginResponse.UserInfoBean userInfoBean = UserPrefs.getUserInfo(activity.self);
                    // With stored user info, Glide loads the avatar circle-cropped, using the same
                    // image as placeholder and error fallback and caching source data. The id
                    // becomes copyText, which the ID label then shows. If the info is null, the
                    // avatar and ID views are left unchanged.
                    if (userInfoBean != null) {
                        String headimgurl = userInfoBean.getAvatar();
                        ((com.bumptech.glide.RequestBuilder) app.util.GlideUtils.circleCrop((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity.self)
                                .load(headimgurl).placeholder(2131558613)).error(2131558613)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)).into(((ActivityOpenVipBinding) activity.binding).ivAvatar);
                        activity.copyText = String.valueOf(userInfoBean.getId());
                        ((ActivityOpenVipBinding) activity.binding).tvUserId.setText("ID：" + activity.copyText);
                        return;
                    }
                    return;
                }
                ((ActivityOpenVipBinding) activity.binding).ivAvatar.setImageResource(2131558613);
                ((ActivityOpenVipBinding) activity.binding).tvUserId.setText(activity.getResources().getString(2131755318));
                ((ActivityOpenVipBinding) activity.binding).tvVipTime.setText(activity.getResources().getString(2131755317));
                return;
            default:
                Boolean paySuccess = (Boolean) value;
                activity.getClass();
                CommonUtils2.dismissLoading();
                return;
        }
    }

    public OpenVipResultObserver(OpenVipActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
