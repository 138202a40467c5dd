/*
 * Reacts to LiveData values on the open-membership screen, with the mode fixed at construction.
 * Modes 0 and 1 toast an ErrorBean's message, and mode 2 fills the price list from a
 * VipPricesResponse. Any other mode applies the first coupon of a list. Mode 2 sets rmbPrice from
 * the first plan, and the coupon mode compares coupon prices against that field. Mode 2 asks for
 * coupons only after its price update, and only for a logged-in user.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.VipPriceModel;
import com.elbeza.write.melonai.bean.VipPricesResponse;
import com.elbeza.write.melonai.control.activity.OpenVipActivity;
import com.elbeza.write.melonai.control.adapter.VipCenterAdapter;

import databinding.ActivityOpenVipBinding;
import app.util.ToastUtils;
import app.util.UserPrefs;

import java.util.ArrayList;
import java.util.List;

public final class OpenVipPriceObserver implements Observer {
    public final OpenVipActivity activity;
    public final int mode;

    public OpenVipPriceObserver(OpenVipActivity openVipActivity, int mode) {
        this.mode = mode;
        this.activity = openVipActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                OpenVipActivity openVipActivity = this.activity;
                ErrorBean errorBean = (ErrorBean) obj;
                int i2 = OpenVipActivity.DEFAULT_INDEX;
                ToastUtils.showToast(openVipActivity, errorBean.getErrorMsg());
                return;
            case 1:
                OpenVipActivity openVipActivity2 = this.activity;
                ErrorBean errorBean2 = (ErrorBean) obj;
                int i3 = OpenVipActivity.DEFAULT_INDEX;
                ToastUtils.showToast(openVipActivity2, errorBean2.getErrorMsg());
                return;
            case 2:
                OpenVipActivity openVipActivity3 = this.activity;
                VipPricesResponse vipPricesResponse = (VipPricesResponse) obj;
                int i4 = OpenVipActivity.DEFAULT_INDEX;
                // jbviplist is a JSON string inside the response and is parsed a second time with
                // VipPriceTypeToken; an empty string leaves the previous list and choice
                // untouched.
                String jbviplist = vipPricesResponse.getJbviplist();
                if (!TextUtils.isEmpty(jbviplist)) {
                    openVipActivity3.vipPriceList = (List) new Gson().fromJson(jbviplist, new VipPriceTypeToken().getType());
                    // The first plan becomes the default: it is marked selected, and its time,
                    // type and price become the screen's current choice. Double.parseDouble throws
                    // if its rmb text is not a number. A null or empty parsed list leaves the
                    // adapter as it was.
                    if (openVipActivity3.vipPriceList != null && openVipActivity3.vipPriceList.size() > 0) {
                        VipPriceModel vipPriceModel = openVipActivity3.vipPriceList.get(0);
                        vipPriceModel.setSelected(true);
                        openVipActivity3.duration = vipPriceModel.getTime();
                        openVipActivity3.vipTypeCode = vipPriceModel.getViptype();
                        openVipActivity3.rmbPrice = Double.parseDouble(vipPriceModel.getRmb());
                        vipPriceModel.getRmb();
                        openVipActivity3.vipCenterAdapter.setNewInstance(openVipActivity3.vipPriceList);
                    }
                }
                // Coupons are requested only for logged-in users, and only after any price update
                // above, so the coupon mode can compare against the new rmbPrice.
                if (UserPrefs.isLoggedIn(openVipActivity3)) {
                    openVipActivity3.couponViewModel.loadAllCoupons(openVipActivity3);
                    return;
                }
                return;
            default:
                OpenVipActivity openVipActivity4 = this.activity;
                // A null or empty list skips the block below and falls through to the reset at the
                // end of this case.
                List list = (List) obj;
                if (list != null) {
                    int i5 = OpenVipActivity.DEFAULT_INDEX;
                    if (list.size() > 0) {
                        openVipActivity4.isLoading = true;
                        // A fresh list is built on each result and holds only the first coupon;
                        // any later entries are ignored.
                        openVipActivity4.couponList = new ArrayList<>();
                        openVipActivity4.selectedCoupon = (CouponResponse) list.get(0);
                        // Two prices come from the coupon, both parsed with Double.parseDouble:
                        // rmbtj goes into originalPrice and rmb into currentPrice.
                        openVipActivity4.originalPrice = Double.parseDouble(openVipActivity4.selectedCoupon.getRmbtj());
                        double couponPrice = Double.parseDouble(openVipActivity4.selectedCoupon.getRmb());
                        openVipActivity4.currentPrice = couponPrice;
                        double d = openVipActivity4.rmbPrice;
                        // The coupon is applied only when the plan price is at least both coupon
                        // values. Example: rmbPrice 198 with rmbtj 180 and rmb 168 passes. With
                        // rmbPrice 150 it fails, the coupon is deselected, and the button gets one
                        // of two fixed labels depending on whether the user's isvalidsvip is "1".
                        if (!(d >= openVipActivity4.originalPrice && d >= couponPrice)) {
                            openVipActivity4.selectedCoupon.setSelected(false);
                            LoginResponse.UserRichBean userRich = UserPrefs.getUserRich(openVipActivity4.self);
                            if (userRich != null ? "1".equals(userRich.getIsvalidsvip()) : false) {
                                openVipActivity4.setPayButtonText("\u7acb\u5373\u7eed\u8d39");
                            } else {
                                openVipActivity4.setPayButtonText("\u7acb\u5373\u5f00\u901a");
                            }
                        } else {
                            openVipActivity4.selectedCoupon.setSelected(true);
                            // The first number in the label is the plan price minus the coupon
                            // price, truncated by the int cast: 198 - 168 gives 30, and 198 -
                            // 167.5 also gives 30. The second number is currentPrice, also
                            // truncated, here 168.
                            int discount = (int) (openVipActivity4.rmbPrice - openVipActivity4.currentPrice);
                            if (UserPrefs.isVip(openVipActivity4.self)) {
                                // VIP users at level "4" get a fixed label with no prices; other
                                // VIP users and non-VIP users both get the two-number text, which
                                // differs only in its middle literal.
                                if ("4".equals(openVipActivity4.vipLevel)) {
                                    openVipActivity4.setPayButtonText("\u6c38\u4e45\u4f1a\u5458");
                                } else {
                                    StringBuilder priceText = new StringBuilder().append("\u4ee5").append(discount).append("\u5143\u7eed\u8d39\uff08\u4f18\u60e0");
                                    priceText.append((int) openVipActivity4.currentPrice);
                                    priceText.append("\u5143\uff09");
                                    openVipActivity4.setPayButtonText(priceText.toString());
                                }
                            } else {
                                StringBuilder openText = new StringBuilder().append("\u4ee5").append(discount).append("\u5143\u5f00\u901a\uff08\u4f18\u60e0");
                                openText.append((int) openVipActivity4.currentPrice);
                                openText.append("\u5143\uff09");
                                openVipActivity4.setPayButtonText(openText.toString());
                            }
                        }
                        // The coupon is listed whether or not it was selected, the coupon area is
                        // made visible (0 is View.VISIBLE), and startTime records when the adapter
                        // received it.
                        openVipActivity4.couponList.add(openVipActivity4.selectedCoupon);
                        ((ActivityOpenVipBinding) openVipActivity4.binding).couponLayout.setVisibility(0);
                        openVipActivity4.couponAdapter.setNewInstance(openVipActivity4.couponList);
                        openVipActivity4.couponAdapter.startTime = System.currentTimeMillis();
                        return;
                    }
                }
                // Reset when there are no coupons: the selection is cleared on both the activity
                // and the price adapter. couponList must already exist here, since clear() is
                // called on it.
                openVipActivity4.isLoading = false;
                openVipActivity4.couponList.clear();
                openVipActivity4.selectedCoupon = null;
                VipCenterAdapter vipCenterAdapter = openVipActivity4.vipCenterAdapter;
                vipCenterAdapter.selectedCoupon = null;
                // After the price adapter is redrawn, the coupon area is hidden (8 is View.GONE).
                vipCenterAdapter.notifyDataSetChanged();
                ((ActivityOpenVipBinding) openVipActivity4.binding).couponLayout.setVisibility(8);
                return;
        }
    }
}
