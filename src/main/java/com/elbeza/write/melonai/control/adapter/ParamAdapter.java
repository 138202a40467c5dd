/*
 * Lists String parameter values and shows a tick beside the one equal to selectedValue.
 */
package com.elbeza.write.melonai.control.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;

public class ParamAdapter extends BaseQuickAdapter {
    /**
     * Starts as an empty string so the equals call in convert works before any selection is made.
     */
    public String selectedValue = "";

    public ParamAdapter() {
        super(R.layout.item_param);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        String value = (String) item;
        helper.setText(R.id.tvValue, value);
        if (selectedValue.equals(value)) {
            helper.getView(R.id.ivSelected).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSelected).setVisibility(View.GONE);
        }
    }

    /**
     * Stores the value and redraws every row, so the previously ticked row is cleared as well.
     */
    public final void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        notifyDataSetChanged();
    }
}
