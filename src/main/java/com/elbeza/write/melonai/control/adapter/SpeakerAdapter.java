/*
 * Binds SpeakerBean records into item_speaker rows with a circular cover, a preview status, a name
 * and a description. Two separate marks are applied: selectedId darkens the texts of the speaker
 * whose zbid matches, and each bean's own selected flag sets the row container's selected state.
 * Missing names fall back to "未知", and missing descriptions to "温柔甜美".
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.SpeakerBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SpeakerAdapter extends BaseQuickAdapter<SpeakerBean, BaseViewHolder> {

    /**
     * Zbid of the chosen speaker; while it is null no row matches, so every row uses the lighter
     * text colours.
     */
    public String selectedId;

    public SpeakerAdapter() {
        super(R.layout.item_speaker);
    }

    @Override
    public void convert(BaseViewHolder helper, SpeakerBean item) {
        // A non-empty cover URL goes through Glide (centre crop, circle crop, default icon as
        // placeholder and on error, source data cached on disk); otherwise the default icon is set
        // so a recycled row loses the old image.
        if (!TextUtils.isEmpty(item.getZbcover())){
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(getContext())
                    .load(item.getZbcover()).centerCrop()).placeholder(R.mipmap.icon_defult)).error(R.mipmap.icon_defult)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.iv_cover));
        }else {
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_defult);
        }

        //设置试听状态
        if (item.getPlayStatus() == 1) {
            // Status 1 shows only the spinner and leaves the status icon as it was; 2 shows the
            // "haveread" icon; any other value shows "noread".
            helper.getView(R.id.pb_loading).setVisibility(View.VISIBLE);
        } else if(item.getPlayStatus() == 2){
            helper.getView(R.id.pb_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_listen_status, R.mipmap.haveread);
        }else {
            helper.getView(R.id.pb_loading).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_listen_status, R.mipmap.noread);
        }


        if (!TextUtils.isEmpty(item.getSpeakername())) {
            helper.setText(R.id.tv_speaker_name, item.getSpeakername());
        }else{
            helper.setText(R.id.tv_speaker_name, "未知");
        }

        if (!TextUtils.isEmpty(item.getZbdesp())) {
            helper.setText(R.id.tv_speaker_role, item.getZbdesp());
        }else{
            helper.setText(R.id.tv_speaker_role, "温柔甜美");
        }

        // Calls equals on the item's zbid, so every bean needs a non-null zbid. Name and role both
        // turn black333 for the match; other rows use black444 and black999.
        if (item.getZbid().equals(selectedId)){
            helper.setTextColor(R.id.tv_speaker_name, getContext().getResources().getColor(R.color.black333));
            helper.setTextColor(R.id.tv_speaker_role, getContext().getResources().getColor(R.color.black333));
        }else {
            helper.setTextColor(R.id.tv_speaker_name, getContext().getResources().getColor(R.color.black444));
            helper.setTextColor(R.id.tv_speaker_role, getContext().getResources().getColor(R.color.black999));
        }

        // This flag is independent of selectedId, so one row can hold the darker text while
        // another holds the selected container.
        if (item.isSelected()){
            helper.getView(R.id.ll_item).setSelected(true);
        }else {
            helper.getView(R.id.ll_item).setSelected(false);
        }
    }


}
