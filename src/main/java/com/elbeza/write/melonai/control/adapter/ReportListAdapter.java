/*
 * Fills item_report_list rows with each ReportResponse's btagname and nothing else.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ReportResponse;

public class ReportListAdapter extends BaseQuickAdapter<ReportResponse, BaseViewHolder> {

    public ReportListAdapter() {
        super(R.layout.item_report_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportResponse item) {
        // The tag name is the row's only bound content, so the row shows no other field.
        helper.setText(R.id.tv_report_name, item.getBtagname());
    }
}
