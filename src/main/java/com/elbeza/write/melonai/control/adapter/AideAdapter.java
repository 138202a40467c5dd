/*
 * Binds each AideResponse to a row of item_aide_layout, showing an avatar, nickname, chat count,
 * like state and a use button. The constructor stores two type strings and a selected smartid, and
 * convert reads all three each time a row is bound, so a change to these public fields shows only
 * when rows are bound again. The type strings decide between the like icon and the edit button.
 * The use button is highlighted only on the row whose smartid matches selectedSmartId.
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
import com.elbeza.write.melonai.bean.AideResponse;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.AppUtils;

public class AideAdapter extends BaseQuickAdapter<AideResponse, BaseViewHolder> {
    /**
     * Compared with each item's smartid; when it is null or empty, no row gets the in-use style.
     */
    public String selectedSmartId;

    public String mainType, subType;

    public AideAdapter(String type1, String type2, String smartId) {
        super(R.layout.item_aide_layout);
        this.mainType = type1;
        this.subType = type2;
        this.selectedSmartId = smartId;
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, AideResponse item) {
        // An empty avatar URL skips Glide and sets the default drawable directly; a URL that fails
        // to load also ends on that drawable through error().
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext()).load(item.getAvatar())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_default_avatar);
        }
        holder.setText(R.id.tv_nickname, item.getNickname());
        // A null chat count hides both count views with GONE so they take no space; any non-null
        // value is shown through AppUtils.formatCount.
        if (item.getChatnum() != null) {
            holder.setVisible(R.id.iv_count, true);
            holder.setVisible(R.id.tv_count, true);
            holder.setText(R.id.tv_count, AppUtils.formatCount(item.getChatnum()));
        } else {
            holder.setGone(R.id.iv_count, true);
            holder.setGone(R.id.tv_count, true);
        }
        // When either type string is "我的创建", the like icon becomes INVISIBLE, keeping its space,
        // and the edit button is shown in its place.
        if ("我的创建".equals(mainType) || "我的创建".equals(subType)) {
            holder.setInvisible(R.id.iv_like, true);
            holder.setVisible(R.id.btn_edit, true);
        } else {
            holder.setVisible(R.id.iv_like, true);
            holder.setGone(R.id.btn_edit, true);
        }
        if (item.isLike()) {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_like_selected);
        } else {
            holder.setImageResource(R.id.iv_like, R.mipmap.ic_aide_like_normal);
        }
        // Each branch sets text, color and background together, so a recycled row never keeps the
        // in-use style of the item it showed before.
        if (!TextUtils.isEmpty(selectedSmartId) && selectedSmartId.equals(item.getSmartid())) {
            holder.setText(R.id.btn_like, "使用中");
            holder.setTextColor(R.id.btn_like, getContext().getResources().getColor(R.color.color_light_blue));
            holder.setBackgroundResource(R.id.btn_like, R.drawable.bg_blue_light_radius24);
        } else {
            holder.setText(R.id.btn_like, "使用");
            holder.setTextColor(R.id.btn_like, getContext().getResources().getColor(R.color.white));
            holder.setBackgroundResource(R.id.btn_like, R.drawable.bg_blue_radius24);
        }
    }
}
