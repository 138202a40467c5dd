/*
 * Binds WorksBean rows for batch selection of dubbed works, showing a cover icon, a play-status
 * overlay, the work name, the voice author and a selection mark. An empty name or author falls
 * back to "未知", and an empty icon URL falls back to the headphone drawable, which is also the
 * placeholder and error image for a real URL.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.WorksBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BatchDubAdapter extends BaseQuickAdapter<WorksBean, BaseViewHolder> {
    public BatchDubAdapter() {
        super(R.layout.item_batch_dub_sd_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, WorksBean item) {
        if (!TextUtils.isEmpty(item.getHeadpath())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext())
                    .load(item.getHeadpath())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_headphone)
                    .error(R.mipmap.ic_headphone))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_headphone);
        }

        // Status 1 shows the fl_status overlay and leaves iv_status unchanged; status 2 hides the
        // overlay and sets the play icon; any other value hides it and sets the pause icon.
        if (item.getPlayStatus() == 1) {
            holder.getView(R.id.fl_status).setVisibility(View.VISIBLE);
        } else if (item.getPlayStatus() == 2) {
            holder.getView(R.id.fl_status).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_play);
        } else {
            holder.getView(R.id.fl_status).setVisibility(View.GONE);
            holder.setImageResource(R.id.iv_status, R.mipmap.ic_pause_status);
        }

        if (!TextUtils.isEmpty(item.getWkname())) {
            holder.setText(R.id.tv_nickname, item.getWkname());
        } else {
            holder.setText(R.id.tv_nickname, "未知");
        }
        // The "主播：" prefix is added only when an author exists; the fallback is the bare "未知".
        if (!TextUtils.isEmpty(item.getVoiceauthor())) {
            holder.setText(R.id.tv_name, "主播：" + item.getVoiceauthor());
        } else {
            holder.setText(R.id.tv_name, "未知");
        }

        // iv_select's selected state follows the item flag on every bind, so a reused row shows
        // only its current item's state.
        if (item.isSelected()) {
            holder.getView(R.id.iv_select).setSelected(true);
        } else {
            holder.getView(R.id.iv_select).setSelected(false);
        }

    }
}
