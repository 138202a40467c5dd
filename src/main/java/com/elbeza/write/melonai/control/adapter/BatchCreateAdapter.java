/*
 * Binds CreateWorksBean rows for batch selection, showing the work name, its update time formatted
 * by DateFormatUtils with the ONLY_DAY pattern, and a selection mark driven by isSelected.
 */
package com.elbeza.write.melonai.control.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateWorksBean;

import app.util.DateFormatUtils;

public class BatchCreateAdapter extends BaseQuickAdapter<CreateWorksBean, BaseViewHolder> {
    public BatchCreateAdapter() {
        super(R.layout.item_batch_create_sd_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CreateWorksBean item) {
        holder.setText(R.id.tv_nickname, item.getWkname());
        holder.setText(R.id.tv_time, DateFormatUtils.format(item.getUtime(), DateFormatUtils.DateFormatPattern.ONLY_DAY));
        // Both branches set the selected state so a reused row reflects only its current item.
        if (item.isSelected()) {
            holder.getView(R.id.iv_select).setSelected(true);
        } else {
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }
}
