/*
 * Binds a ChatListBean to a chat-history row. It shows the AI's round avatar or creation_chat, the
 * AI nickname or default_nickname, and the message text or a blank.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ChatListBean;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RecordChatAdapter extends BaseQuickAdapter {
    public RecordChatAdapter() {
        super(R.layout.item_chat_record);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        ChatListBean chatListBean = (ChatListBean) item;
        // creation_chat covers a loading, failed or empty avatar alike.
        if (!TextUtils.isEmpty(chatListBean.getAiavatar())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(getContext())
                    .load(chatListBean.getAiavatar()).centerCrop()).placeholder(R.mipmap.creation_chat)).error(R.mipmap.creation_chat)).diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) helper.getView(R.id.ivAccountAvatar));
        } else {
            helper.setImageResource(R.id.ivAccountAvatar, R.mipmap.creation_chat);
        }
        if (!TextUtils.isEmpty(chatListBean.getAinickname())) {
            helper.setText(R.id.tvTitle, chatListBean.getAinickname());
        } else {
            helper.setText(R.id.tvTitle, getContext().getResources().getString(R.string.default_nickname));
        }
        if (!TextUtils.isEmpty(chatListBean.getMsg())) {
            helper.setText(R.id.tvCreateDesc, chatListBean.getMsg());
        } else {
            // Set to a blank rather than skipped, so a recycled row does not show another chat's
            // message.
            helper.setText(R.id.tvCreateDesc, "");
        }
    }
}
