/*
 * Shows ReportTagBean tags as selectable chips in item_report_tag rows, styled by each bean's own
 * selected flag.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ReportTagBean;

public class ReportTagAdapter extends BaseQuickAdapter<ReportTagBean, BaseViewHolder> {

    public ReportTagAdapter() {
        super(R.layout.item_report_tag);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportTagBean item) {
        helper.setText(R.id.tv_tag_title, item.getStagname());
        // The selected chip gets darker text and a highlight background; unselected chips get grey
        // text and a light background. Both branches set both values, so recycled rows never keep
        // stale styling.
        if (item.isSelected()){
            helper.setTextColor(R.id.tv_tag_title,getContext().getResources().getColor(R.color.black333));
            helper.setBackgroundResource(R.id.tv_tag_title, R.drawable.shape_bg_ffee1acf20);
        }else {
            helper.setTextColor(R.id.tv_tag_title,getContext().getResources().getColor(R.color.black666));
            helper.setBackgroundResource(R.id.tv_tag_title, R.drawable.shape_bg_fff8f8f8);
        }
    }
}
