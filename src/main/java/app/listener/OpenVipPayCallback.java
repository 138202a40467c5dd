/*
 * Carries the VIP purchase activity and a type string for the coupon sheet's bottom-click
 * callback. No methods are declared here.
 */
package app.listener;

import app.dialog.CouponSheet;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;

public final class OpenVipPayCallback implements CouponSheet.BottomClickListener {
    public final OpenVipActivity activity;
    public final String type;

    public OpenVipPayCallback(OpenVipActivity openVipActivity, String str) {
        this.activity = openVipActivity;
        this.type = str;
    }
}
