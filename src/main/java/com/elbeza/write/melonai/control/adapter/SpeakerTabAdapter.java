/*
 * Renders SpeakerTagResponse categories as a vertical tab list in item_speaker_tab rows. The
 * selected tab gets a white background, dark text and a visible index marker.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.SpeakerTagResponse;

public class SpeakerTabAdapter extends BaseQuickAdapter<SpeakerTagResponse, BaseViewHolder> {

    public SpeakerTabAdapter() {
        super(R.layout.item_speaker_tab);
    }

    @Override
    public void convert(BaseViewHolder helper, SpeakerTagResponse item) {
        if (!TextUtils.isEmpty(item.getCatname())) {
            helper.setText(R.id.tv_title, item.getCatname());
        }else{
            // Clearing to an empty string stops a recycled row from keeping the previous tab's
            // title.
            helper.setText(R.id.tv_title, "");
        }
        // Unselected tabs switch the background to blackF8, the text to black666 and hide
        // view_index, which exactly undoes the selected styling on reuse.
        if (item.isSelected()){
            helper.setBackgroundColor(R.id.ll_item,getContext().getResources().getColor(R.color.white));
            helper.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.black333));
            helper.getView(R.id.view_index).setVisibility(View.VISIBLE);
        }else {
            helper.setBackgroundColor(R.id.ll_item,getContext().getResources().getColor(R.color.blackF8));
            helper.setTextColor(R.id.tv_title,getContext().getResources().getColor(R.color.black666));
            helper.getView(R.id.view_index).setVisibility(View.GONE);
        }
    }
}
