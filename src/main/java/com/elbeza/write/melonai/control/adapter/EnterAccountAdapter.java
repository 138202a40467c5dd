/*
 * Renders one income record row. It splits the extra-data string into a name and a phone, maps the
 * description to a short level label, and chooses the amount, original-estimate line, freeze icon
 * and date from the record's status. Each branch sets every view it touches, so recycled rows
 * carry nothing over.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.IncomeResponse;

import app.util.DateFormatUtils;
import app.util.DateFormatUtils.DateFormatPattern;

public class EnterAccountAdapter extends BaseQuickAdapter {
    public EnterAccountAdapter() {
        super(R.layout.item_enter_account);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        IncomeResponse.IncomeBean bean = (IncomeResponse.IncomeBean) item;
        // Extdata is expected as "name-phone": "A-123" gives name "A" and phone "123". "a-b-c"
        // splits into three parts, and "A-" splits into one because split drops trailing empty
        // strings; both fall back to "无" (none) in both fields.
        if (!TextUtils.isEmpty(bean.getExtdata()) && bean.getExtdata().contains("-")) {
            String[] arrays = bean.getExtdata().split("-");
            if (arrays.length == 2) {
                helper.setText(R.id.tvName, arrays[0]);
                helper.setText(R.id.tvPhone, arrays[1]);
            } else {
                helper.setText(R.id.tvName, "无");
                helper.setText(R.id.tvPhone, "无");
            }
        } else {
            helper.setText(R.id.tvName, "无");
            helper.setText(R.id.tvPhone, "无");
        }
        // The two commission descriptions are shortened to "下级" and "下下级"; any other description,
        // including null, is shown as it is.
        if ("来自下级的提成".equals(bean.getDesp())) {
            helper.setText(R.id.tvType, "下级");
        } else if ("来自下下级的提成".equals(bean.getDesp())) {
            helper.setText(R.id.tvType, "下下级");
        } else {
            helper.setText(R.id.tvType, bean.getDesp());
        }
        // Status "2" shows "+0元" in the theme colour, reveals the original estimated amount and
        // the freeze icon, and shows no date. Any other status shows the real amount with the
        // receipt time formatted as a day only.
        if ("2".equals(bean.getStatus())) {
            helper.setText(R.id.tvPrice, "+0元");
            helper.setTextColor(R.id.tvPrice, getContext().getResources().getColor(R.color.themeColor));
            helper.setText(R.id.tvOriginalPrice, "原预计收入" + bean.getChangnumrmb() + "元");
            helper.getView(R.id.tvOriginalPrice).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivFreeze).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvDate, "无");
        } else {
            helper.setText(R.id.tvPrice, "+" + bean.getChangnumrmb() + "元");
            helper.setTextColor(R.id.tvPrice, getContext().getResources().getColor(R.color.color_text_2));
            helper.setText(R.id.tvOriginalPrice, "原预计收入0元");
            helper.getView(R.id.tvOriginalPrice).setVisibility(View.GONE);
            helper.getView(R.id.ivFreeze).setVisibility(View.GONE);
            helper.setText(R.id.tvDate, DateFormatUtils.format(bean.getReceipttime(), DateFormatPattern.ONLY_DAY));
        }
    }

}
