/*
 * Shows each String item as the title of an issue row; the list must hold Strings or the cast
 * fails.
 */
package com.elbeza.write.melonai.control.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;

public class IssueAdapter extends BaseQuickAdapter {
    public IssueAdapter() {
        super(R.layout.item_issue);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        String issueContent = (String) item;
        helper.setText(R.id.tvTitle, issueContent);
    }

}
