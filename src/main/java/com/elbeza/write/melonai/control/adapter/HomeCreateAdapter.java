/*
 * Binds a CreateTypeResponse to a home grid cell. It shows a circular icon from its URL or
 * aide_icon, and title and description text that each fall back to the default_nickname string
 * when empty.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.CreateTypeResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class HomeCreateAdapter extends BaseQuickAdapter {
    public HomeCreateAdapter() {
        super(R.layout.item_home_create);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        CreateTypeResponse createTypeResponse = (CreateTypeResponse) item;
        // Loading, failure and an empty icon URL all end up showing aide_icon.
        if (!TextUtils.isEmpty(createTypeResponse.getIcon())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(createTypeResponse.getIcon()).centerCrop()).placeholder(R.mipmap.aide_icon)).error(R.mipmap.aide_icon)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.ivCreateType));
        } else {
            helper.setImageResource(R.id.ivCreateType, R.mipmap.aide_icon);
        }
        if (!TextUtils.isEmpty(createTypeResponse.getCname())) {
            helper.setText(R.id.tvTitle, createTypeResponse.getCname());
        } else {
            // An empty or null cname falls back to the default_nickname resource.
            helper.setText(R.id.tvTitle, getContext().getResources().getString(R.string.default_nickname));
        }
        if (!TextUtils.isEmpty(createTypeResponse.getDesp())) {
            helper.setText(R.id.tvCreateDesc, createTypeResponse.getDesp());
        } else {
            // The description uses the same default_nickname fallback as the title, so a row with
            // both fields empty shows that text twice.
            helper.setText(R.id.tvCreateDesc, getContext().getResources().getString(R.string.default_nickname));
        }
    }

}
