/*
 * Binds an InviteResponse.InviteBean row in the invite level list, showing the nickname, the
 * getSonid value and ctime exactly as given, with no formatting or fallback.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.InviteResponse;

public class LevelAdapter extends BaseQuickAdapter {

    public LevelAdapter() {
        super(R.layout.item_level);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        InviteResponse.InviteBean bean = (InviteResponse.InviteBean) item;
        helper.setText(R.id.tvName, bean.getNickname());
        helper.setText(R.id.tvBindId, bean.getSonid());
        helper.setText(R.id.tvDate, bean.getCtime());
    }

}
