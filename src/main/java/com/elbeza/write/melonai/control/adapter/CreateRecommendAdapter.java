/*
 * Binds the same CreateTypeResponse entries as CreateAdapter into item_create_common_layout but
 * shows only the icon and name; no description is bound. The icon and name fall back to the
 * headphone drawable and string_unknown in the same way.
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
import com.elbeza.write.melonai.bean.CreateTypeResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CreateRecommendAdapter extends BaseQuickAdapter<CreateTypeResponse, BaseViewHolder> {
    public CreateRecommendAdapter() {
        super(R.layout.item_create_common_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CreateTypeResponse item) {
        // An empty icon string skips Glide; a non-empty URL that fails to load also ends on the
        // headphone image through error().
        if (!TextUtils.isEmpty(item.getIcon())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext())
                    .load(item.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_headphone)
                    .error(R.mipmap.ic_headphone))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_headphone);
        }

        // A null or empty cname shows the string_unknown resource instead.
        if (!TextUtils.isEmpty(item.getCname())) {
            holder.setText(R.id.tv_nickname, item.getCname());
        } else {
            holder.setText(R.id.tv_nickname, getContext().getResources().getString(R.string.string_unknown));
        }
    }
}
