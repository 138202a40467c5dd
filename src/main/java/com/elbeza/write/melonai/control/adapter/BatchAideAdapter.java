/*
 * Binds ChatListBean rows for a batch selection list, showing the AI avatar, the AI nickname, the
 * message and a selection mark. A missing avatar falls back to the robot drawable and a missing
 * nickname to the string_unknown resource. The item's isSelected flag drives the selected state of
 * iv_select.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatListBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BatchAideAdapter extends BaseQuickAdapter<ChatListBean, BaseViewHolder> {
    public BatchAideAdapter() {
        super(R.layout.item_batch_aside_sd_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ChatListBean item) {
        // An empty avatar URL sets the robot drawable directly; for a real URL the same drawable
        // is both the placeholder and the error image.
        if (!TextUtils.isEmpty(item.getAiavatar())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext())
                    .load(item.getAiavatar())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_robot)
                    .error(R.mipmap.ic_robot))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_role));
        } else {
            holder.setImageResource(R.id.iv_role, R.mipmap.ic_robot);
        }

        if (!TextUtils.isEmpty(item.getAinickname())) {
            holder.setText(R.id.tv_nickname, item.getAinickname());
        } else {
            holder.setText(R.id.tv_nickname, getContext().getResources().getString(R.string.string_unknown));
        }
        // An empty message writes "" explicitly, so a recycled row does not keep the description
        // of its earlier item.
        if (!TextUtils.isEmpty(item.getMsg())) {
            holder.setText(R.id.tv_desc, item.getMsg());
        } else {
            holder.setText(R.id.tv_desc, "");
        }
        // The selected state of iv_select carries the mark, and both branches set it because rows
        // are reused.
        if (item.isSelected()) {
            holder.getView(R.id.iv_select).setSelected(true);
        } else {
            holder.getView(R.id.iv_select).setSelected(false);
        }
    }
}
