/*
 * Lists WithdrawResponse.WithdrawBean records in item_record_withdraw rows with time, amount and a
 * coloured status badge. A constructor flag fixes whether rows use the highlighted white style
 * with the badge shown, or the grey style with the badge hidden.
 */
package com.elbeza.write.melonai.control.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.WithdrawResponse;

public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawResponse.WithdrawBean, BaseViewHolder> {

    /**
     * Set once from the constructor; changing it later affects only rows bound afterwards.
     */
    public boolean showHighlight;
    public WithdrawRecordAdapter(boolean open) {
        super(R.layout.item_record_withdraw);
        showHighlight = open;
    }


    @Override
    public void convert(BaseViewHolder helper, WithdrawResponse.WithdrawBean item) {
        helper.setText(R.id.tv_time, item.getCtime());
        // Status "1" is success (green) and "2" is failure (warn colour); any other value,
        // including null, shows as under review (orange).
        if ("1".equals(item.getStatus())){
            helper.setText(R.id.tv_status, "提现成功");
            helper.setTextColor(R.id.tv_status,getContext().getResources().getColor(R.color.green00));
            helper.setBackgroundResource(R.id.tv_status,R.drawable.shape_bg_ffd5fbc7);
        }else if ("2".equals(item.getStatus())){
            helper.setText(R.id.tv_status, "提现失败");
            helper.setTextColor(R.id.tv_status,getContext().getResources().getColor(R.color.warn));
            helper.setBackgroundResource(R.id.tv_status,R.drawable.shape_bg_fffff7f7);
        }else{
            helper.setText(R.id.tv_status, "审核中");
            helper.setTextColor(R.id.tv_status,getContext().getResources().getColor(R.color.orange_f8));
            helper.setBackgroundResource(R.id.tv_status,R.drawable.shape_bg_fffffaec);
        }

        // When not highlighted, the badge is hidden, but its text and colours are still set above.
        if (showHighlight){
            helper.setBackgroundColor(R.id.ll_item,getContext().getResources().getColor(R.color.white));
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        }else {
            helper.setBackgroundColor(R.id.ll_item,getContext().getResources().getColor(R.color.blackF8));
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
        }

        // The amount is shown as a deduction by prefixing "-" to the raw rmb string.
        helper.setText(R.id.tv_amount, "-"+item.getRmb());
    }
}
