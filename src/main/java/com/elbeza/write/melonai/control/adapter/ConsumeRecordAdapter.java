/*
 * Binds BillCashBean bill records into rows showing a record type, a time and an amount. An rctype
 * of "1" is labelled "充值", and any other value, including null, is labelled "现金消费". The amount
 * gets a "¥" prefix, and the time string is shown as received.
 */
package com.elbeza.write.melonai.control.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.BillCashResponse;

public class ConsumeRecordAdapter extends BaseQuickAdapter<BillCashResponse.BillCashBean, BaseViewHolder> {
    public ConsumeRecordAdapter() {
        super(R.layout.item_consume_record_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, BillCashResponse.BillCashBean item) {
        String type;
        if ("1".equals(item.getRctype())) {
            type = "充值";
        } else {
            type = "现金消费";
        }
        String money = item.getRmb();

        String time = item.getCtime();
        holder.setText(R.id.tv_nickname, type);
        holder.setText(R.id.tv_time, time);
        holder.setText(R.id.tv_money, "¥" + money);
    }
}
