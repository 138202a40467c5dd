/*
 * Binds cover images into item_cover_layout cells. Each curl is loaded with Glide using center
 * crop, rounded corners and the DATA disk cache, and iv_selected is shown only for items marked
 * selected.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CoverBean;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CoverAdapter extends BaseQuickAdapter<CoverBean, BaseViewHolder> {
    public CoverAdapter() {
        super(R.layout.item_cover_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CoverBean item) {
        if (!TextUtils.isEmpty(item.getCurl())) {
            Glide.with(getContext())
                    .load(item.getCurl())
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(AutoSizeUtils.dp2px(getContext(), 12.0f))))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            // An empty curl sets avatar_default without starting a load.
            holder.setImageResource(R.id.iv_icon, R.mipmap.avatar_default);
        }
        // Visibility is set in both branches so a reused cell does not keep the previous item's
        // mark.
        if (item.isSelected()) {
            holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_selected).setVisibility(View.GONE);
        }
    }
}
