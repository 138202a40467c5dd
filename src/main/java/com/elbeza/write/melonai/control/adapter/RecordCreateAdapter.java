/*
 * Binds a CreateWorksBean to a creation-history row, showing the work name and its utime formatted
 * as a day with ONLY_DAY.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateWorksBean;

import app.util.DateFormatUtils;
import app.util.DateFormatUtils.DateFormatPattern;

public class RecordCreateAdapter extends BaseQuickAdapter {
    public RecordCreateAdapter() {
        super(R.layout.item_create_record);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        CreateWorksBean createWorksBean = (CreateWorksBean) item;
        // The name is shown as given, with no empty fallback; only the time is formatted.
        helper.setText(R.id.tvTitle, createWorksBean.getWkname());
        helper.setText(R.id.tvDate, DateFormatUtils.format(createWorksBean.getUtime(), DateFormatPattern.ONLY_DAY));
    }

}
