/*
 * Handles taps inside coupon list rows on the VIP purchase screen. Each tap records the tapped
 * coupon and parses its threshold and discount into the activity. A tap on the coupon view itself
 * toggles the coupon and rewrites the pay button text, or shows a toast when the plan price is
 * below the coupon's amounts. The adapter is then refreshed so the row's selected state redraws.
 */
package app.listener;

import android.view.View;

import app.dialog.AgreementDialog;
import app.util.ToastUtils;
import app.util.UserPrefs;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;

public final class OpenVipCouponClickListener
        implements AgreementDialog.OnAgreeClickListener, OnItemChildClickListener {

    public final OpenVipActivity activity;

    public OpenVipCouponClickListener(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        OpenVipActivity openVipActivity;
        openVipActivity = this.activity;
        int i1 = OpenVipActivity.DEFAULT_INDEX;
        openVipActivity.getClass();
        // These fields are set on any child tap, not only the coupon view. Both price strings must
        // parse as numbers, or parseDouble throws.
        openVipActivity.selectedCoupon = (CouponResponse) adapter.getData().get(position);
        openVipActivity.originalPrice = Double.parseDouble(openVipActivity.selectedCoupon.getRmbtj());
        openVipActivity.currentPrice = Double.parseDouble(openVipActivity.selectedCoupon.getRmb());

        if (view.getId() == R.id.tv_coupon) {
            // Deselecting restores the default button text: level "4" members see the permanent
            // label, other members the renew label, and non-members the open label.
            if (openVipActivity.selectedCoupon.isSelected()) {
                openVipActivity.selectedCoupon.setSelected(false);
                if (UserPrefs.isVip(openVipActivity.self)) {
                    if ("4".equals(openVipActivity.vipLevel)) {
                        openVipActivity.setPayButtonText("永久会员");
                    } else {
                        openVipActivity.setPayButtonText("立即续费");
                    }
                } else {
                    openVipActivity.setPayButtonText("立即开通");
                }
            } else {
                // The coupon applies only when the plan price reaches both the threshold and the
                // discount.
                if (openVipActivity.rmbPrice >= openVipActivity.originalPrice
                        && openVipActivity.rmbPrice >= openVipActivity.currentPrice) {
                    openVipActivity.selectedCoupon.setSelected(true);
                    // The cast truncates: a price of 198 with a discount of 20 gives 178, and
                    // 198.5 minus 20 also gives 178.
                    final int diff = (int) (openVipActivity.rmbPrice - openVipActivity.currentPrice);
                    if (UserPrefs.isVip(openVipActivity.self)) {
                        if ("4".equals(openVipActivity.vipLevel)) {
                            openVipActivity.setPayButtonText("永久会员");
                        } else {
                            openVipActivity.setPayButtonText(app.util.StringUtils.builder("以", diff, "元续费（优惠").append((int) openVipActivity.currentPrice).append("元）").toString());
                        }
                    } else {
                        openVipActivity.setPayButtonText(app.util.StringUtils.builder("以", diff, "元开通（优惠").append((int) openVipActivity.currentPrice).append("元）").toString());
                    }
                } else {
                    // The threshold is truncated to whole yuan in the message.
                    ToastUtils.showToast(openVipActivity, app.util.StringUtils.builder("优惠券需要满").append((int) openVipActivity.originalPrice).append("元才能使用").toString());
                }
            }
            openVipActivity.couponAdapter.notifyDataSetChanged();
        }
    }
}
