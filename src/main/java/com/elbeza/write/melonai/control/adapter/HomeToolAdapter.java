/*
 * Binds a ToolResponse to a tool cell, showing its icon and name.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ToolResponse;

public class HomeToolAdapter extends BaseQuickAdapter {
    public HomeToolAdapter() {
        super(R.layout.item_home_tool);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ToolResponse toolResponse = (ToolResponse) item;
        // getIcon goes straight to setImageResource, so it must be a drawable resource id rather
        // than a URL.
        helper.setImageResource(R.id.ivToolIcon, toolResponse.getIcon());
        helper.setText(R.id.tvTitle, toolResponse.getTool());
    }

}
