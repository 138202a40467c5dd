/*
 * Binds a single InterestResponse label chip, switching its background drawable and selected state
 * with the bean's selected flag.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.InterestResponse;

public class InterestAdapter extends BaseQuickAdapter {
    public InterestAdapter() {
        super(R.layout.item_interest);
    }
    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        InterestResponse interestResponse = (InterestResponse) item;
        helper.setText(R.id.tvLabel, interestResponse.getLabelname());
        // Both branches set the background and the selected state, so a reused chip never keeps
        // the other look; setSelected also lets selector drawables react.
        if (interestResponse.isSelected()) {
            helper.setBackgroundResource(R.id.tvLabel, R.drawable.interest_selected);
            helper.getView(R.id.tvLabel).setSelected(true);
        } else {
            helper.setBackgroundResource(R.id.tvLabel, R.drawable.interest_default);
            helper.getView(R.id.tvLabel).setSelected(false);
        }
    }

}
