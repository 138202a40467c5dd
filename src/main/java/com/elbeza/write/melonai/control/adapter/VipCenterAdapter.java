/*
 * Binds VipPriceModel plans into item_vip_center rows, showing the price with an optional coupon
 * deduction. A caller sets selectedCoupon; each rebind then subtracts it from every plan that
 * qualifies. The per-line shows either the plan's own per text or the deducted amount. Numeric
 * fields arrive as strings and are parsed on each bind.
 */
package com.elbeza.write.melonai.control.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CouponResponse;
import com.elbeza.write.melonai.bean.VipPriceModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.Format;

public class VipCenterAdapter extends BaseQuickAdapter<VipPriceModel, BaseViewHolder> {
    /**
     * Coupon to apply; it takes effect only while non-null and marked selected, and only after the
     * list is rebound.
     */
    public CouponResponse selectedCoupon;
    public VipCenterAdapter() {
        super(R.layout.item_vip_center);
    }

    @Override
    public void convert(BaseViewHolder helper, VipPriceModel item) {
        String type = item.getViptype();
        // The time field must parse as an int, or binding throws; it is only used to spot the
        // 7-day type-"1" plan.
        int time = Integer.parseInt(item.getTime());
        String tag = item.getVipdesp();
        if (!TextUtils.isEmpty(tag)){
            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tag,tag);
        }else {
            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
            helper.setText(R.id.tv_tag,"");
        }
        helper.setText(R.id.tv_type, item.getVipname());
        String per;
        String price = item.getRmb();
        per = item.getPer();
        TextView view = helper.getView(R.id.tv_per);
        // A coupon applies only if the price reaches both its threshold (rmbtj) and its own value.
        // For example, price 30 with threshold 20 and coupon 5 gives 25.
        if (selectedCoupon != null && selectedCoupon.isSelected() && Double.parseDouble(price)>=Double.parseDouble(selectedCoupon.getRmbtj()) && Double.parseDouble(price) >= Double.parseDouble(selectedCoupon.getRmb())){
            double cutDown = Double.parseDouble(selectedCoupon.getRmb());
            double priceDown = Double.parseDouble(price)-Double.parseDouble(selectedCoupon.getRmb());
            // The type-"1", 7-day plan keeps one decimal, so 9.9 minus 5 shows "4.9"; other plans
            // truncate to an int, so 4.9 would show "4".
            if ("1".equals(type) && time==7){
                Format format = new DecimalFormat("0.0");
                String sPrice = String.valueOf(priceDown);
                String formatPrice = "0.0";
                try {
                    formatPrice = format.format(new BigDecimal(sPrice.replace(",","")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                helper.setText(R.id.tv_price, formatPrice);
            }else {
                helper.setText(R.id.tv_price, String.valueOf((int) priceDown));
            }
            // The deduction is also truncated to whole yuan, so a 5.5 coupon reads "红包抵扣5元".
            view.setText("红包抵扣"+(int)cutDown+"元");
        }else {
            helper.setText(R.id.tv_price, price);
            view.setText(per);
        }

        String showName = item.getRmbshowname();
        String showPrice = item.getRmbshow();
        TextView priceOriView = helper.getView(R.id.tv_price_ori);
        // A show name replaces the crossed-out original price: its paint flags are cleared;
        // otherwise strike-through is set and the price is prefixed with ¥.
        if (!TextUtils.isEmpty(showName)){
            priceOriView.getPaint().setFlags(0);
            priceOriView.setText(showName);
        }else {
            priceOriView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceOriView.setText("\u00A5"+showPrice);
        }

        // The selected state is pushed to the container, both price texts, the unit and the
        // per-line so they all restyle together.
        if (item.isSelected()){
            helper.getView(R.id.ll_center).setSelected(true);
            helper.getView(R.id.tv_price_ori).setSelected(true);
            helper.getView(R.id.tv_price_unit).setSelected(true);
            helper.getView(R.id.tv_price).setSelected(true);
            view.setSelected(true);
        }else {
            helper.getView(R.id.ll_center).setSelected(false);
            helper.getView(R.id.tv_price_ori).setSelected(false);
            helper.getView(R.id.tv_price_unit).setSelected(false);
            helper.getView(R.id.tv_price).setSelected(false);
            view.setSelected(false);
        }
    }
}
