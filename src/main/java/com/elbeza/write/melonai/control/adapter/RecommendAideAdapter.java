/*
 * Binds a SmartInfoResponse recommendation card. It shows a round avatar from its URL, using
 * choose_empty while loading, on failure or with no URL, and the nickname or the default_nickname
 * string.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.SmartInfoResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RecommendAideAdapter extends BaseQuickAdapter {
    public RecommendAideAdapter() {
        super(R.layout.item_reommend_aide);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        SmartInfoResponse smartInfoResponse = (SmartInfoResponse) item;
        // choose_empty, not aide_icon, serves as the placeholder, error and empty image here, so a
        // missing avatar looks the same in every case.
        if (!TextUtils.isEmpty(smartInfoResponse.getAvatar())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(smartInfoResponse.getAvatar()).centerCrop()).placeholder(R.mipmap.choose_empty)).error(R.mipmap.choose_empty)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.ivCreateType));
        } else {
            helper.setImageResource(R.id.ivCreateType, R.mipmap.choose_empty);
        }
        if (!TextUtils.isEmpty(smartInfoResponse.getNickname())) {
            helper.setText(R.id.tvTitle, smartInfoResponse.getNickname());
        } else {
            // An empty or null nickname falls back to the default_nickname resource.
            helper.setText(R.id.tvTitle, getContext().getResources().getString(R.string.default_nickname));
        }
    }
}
