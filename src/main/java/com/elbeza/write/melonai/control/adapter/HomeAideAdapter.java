/*
 * Binds an AideResponse to a home-list row. It shows a round-cropped avatar from its URL or the
 * default aide_icon, the nickname, and a fire icon with a formatted chat count that appears only
 * when the count is present.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AideResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.AppUtils;

public class HomeAideAdapter extends BaseQuickAdapter {
    public HomeAideAdapter() {
        super(R.layout.item_home_aide);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        AideResponse aideResponse = (AideResponse) item;
        // Glide chain: centre-crop, then a circle crop through GlideUtils, with aide_icon both
        // while loading and on failure, caching the fetched source data on disk.
        if (!TextUtils.isEmpty(aideResponse.getAvatar())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(aideResponse.getAvatar()).centerCrop()).placeholder(R.mipmap.aide_icon)).error(R.mipmap.aide_icon)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.ivAccountAvatar));
        } else {
            helper.setImageResource(R.id.ivAccountAvatar, R.mipmap.aide_icon);
        }
        // The nickname is set without a fallback, unlike the avatar.
        helper.setText(R.id.tvTitle, aideResponse.getNickname());
        // A null chat count hides both the icon and the number. A non-null count, even zero, shows
        // them with AppUtils.formatCount applied.
        if (aideResponse.getChatnum() != null) {
            helper.getView(R.id.ivFire).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvFireCount).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvFireCount, AppUtils.formatCount(aideResponse.getChatnum()));
        } else {
            helper.getView(R.id.ivFire).setVisibility(View.GONE);
            helper.getView(R.id.tvFireCount).setVisibility(View.GONE);
        }
    }

}
