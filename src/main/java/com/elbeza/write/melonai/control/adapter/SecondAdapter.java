/*
 * Lists AideSecondResponse subcategories by catsubname in item_second rows and mirrors each item's
 * selected flag onto the title view.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideSecondResponse;

public class SecondAdapter extends BaseQuickAdapter<AideSecondResponse, BaseViewHolder> {

    public SecondAdapter() {
        super(R.layout.item_second);
    }

    @Override
    public void convert(BaseViewHolder helper, AideSecondResponse item) {
        helper.setText(R.id.title_text, item.getCatsubname());
        // The title view's selected state drives its look, so changing the bean's flag and
        // rebinding restyles the row.
        if (item.isSelected()){
            helper.getView(R.id.title_text).setSelected(true);
        }else {
            helper.getView(R.id.title_text).setSelected(false);
        }
    }
}
