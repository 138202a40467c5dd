/*
 * Binds chat messages into two layouts chosen by item type. LEFT_TYPE rows show the avatar from
 * avatarUrl, and RIGHT_TYPE rows show the logged-in user's avatar read from UserPrefs. Both kinds
 * show the message text and reveal tv_reset when lastmsgtag is "1". Left rows can also show tv_tag
 * at the end of the list when showFooter is true. avatarUrl and showFooter are read at bind time,
 * so callers set them before rows are bound or bound again.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatInfoBean;
import com.elbeza.write.melonai.bean.LoginResponse;

import java.util.ArrayList;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.util.UserPrefs;

public class ChatAdapter extends BaseMultiItemQuickAdapter<ChatInfoBean, BaseViewHolder> {
    /**
     * Each ChatInfoBean's item type is mapped to a layout through these two values in the
     * constructor.
     */
    public static final int LEFT_TYPE = 1;
    public static final int RIGHT_TYPE = 2;
    public boolean showFooter = false;
    public String avatarUrl;

    public ChatAdapter(ArrayList<ChatInfoBean> dataList) {
        super(dataList);
        addItemType(LEFT_TYPE, R.layout.item_chat_layout);
        addItemType(RIGHT_TYPE, R.layout.item_chat_right_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, ChatInfoBean item) {
        // The view type is looked up at the item's index plus one, and the footer check below uses
        // the same shifted position.
        int itemPosition = getItemPosition(item);
        int position = itemPosition + 1;
        int type = getItemViewType(position);
        if (type == LEFT_TYPE) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext())
                    .load(avatarUrl)
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_content, item.getMsgtext());
            if ("1".equals(item.getLastmsgtag())) {
                holder.getView(R.id.tv_reset).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_reset).setVisibility(View.GONE);
                // With itemPosition 3, position is 4, so tv_tag shows only if showFooter is true
                // and getItemCount() returns 5.
                if (showFooter && position == getItemCount() - 1) {
                    holder.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.tv_tag).setVisibility(View.GONE);
                }
            }
        } else if (type == RIGHT_TYPE) {
            RequestManager requestManager = Glide.with(getContext());
            LoginResponse.UserInfoBean userInfo = UserPrefs.getUserInfo(getContext());
            String avatar;
            // A missing user record or an empty avatar becomes an empty string, so Glide gets ""
            // rather than null, and the headphone placeholder and error images are set for that
            // load.
            if (userInfo == null || TextUtils.isEmpty(avatar = userInfo.getAvatar())) {
                avatar = "";
            }
            ((RequestBuilder) app.util.GlideUtils.circleCrop(requestManager
                    .load(avatar)
                    .placeholder(R.mipmap.ic_headphone)
                    .error(R.mipmap.ic_headphone))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
            holder.setText(R.id.tv_content, item.getMsgtext());
            // Right rows have no footer tag; only tv_reset depends on lastmsgtag.
            if ("1".equals(item.getLastmsgtag())) {
                holder.getView(R.id.tv_reset).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.tv_reset).setVisibility(View.GONE);
            }
        }
    }
}
