/*
 * Binds AnswerResponse items to cards of item_answer_layout, each with an icon, company name, hot
 * count, a word-limit line and a nested horizontal RecyclerView of labels. The labels come from a
 * JSON string array in the item's list field, which Gson parses. Only the first label is handed to
 * a new AnswerLabelAdapter. The isSelected flag switches the card background and the check mark.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AnswerAdapter extends BaseQuickAdapter<AnswerResponse, BaseViewHolder> {
    public AnswerAdapter() {
        super(R.layout.item_answer_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, AnswerResponse item) {
        if (!TextUtils.isEmpty(item.getIcon())) {
            ((RequestBuilder) app.util.GlideUtils.circleCrop(Glide.with(getContext()).load(item.getIcon())
                    .centerCrop()
                    .placeholder(R.mipmap.ic_default_avatar)
                    .error(R.mipmap.ic_default_avatar))
                    .diskCacheStrategy(DiskCacheStrategy.DATA))
                    .into((ImageView) holder.getView(R.id.iv_icon));
        } else {
            holder.setImageResource(R.id.iv_icon, R.mipmap.ic_default_avatar);
        }
        holder.setText(R.id.tv_nickname, item.getCompanyname());
        holder.setText(R.id.tv_count, item.getHotnum());
        // A maxword of 2000 gives the line "支持2000字".
        holder.setText(R.id.tv_max_word, "支持" + item.getMaxword() + "字");
        RecyclerView re_label = holder.getView(R.id.re_label);

        // 设置水平布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        re_label.setLayoutManager(layoutManager);

        AnswerLabelAdapter adapter = new AnswerLabelAdapter();
        re_label.setAdapter(adapter);

        String content = item.getList();
        if (!TextUtils.isEmpty(content)) {
            Gson gson = new Gson();
            // StringListType supplies the target type, a list of strings; content that is not
            // valid JSON makes Gson throw instead of returning null.
            List<String> labelList = gson.fromJson(content, new StringListType().getType());

            // Only index 0 is kept, so ["A","B","C"] shows just "A"; a null or empty list leaves
            // the new label adapter empty.
            if (labelList != null && labelList.size() > 0) {
                List<String> firstElementList = new ArrayList<>();
                firstElementList.add(labelList.get(0));
                adapter.setNewInstance(firstElementList);
            }
        }
        // Background and check mark are set in both branches so selection state never carries over
        // between recycled cards.
        if (item.isSelected()) {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_blue_stroke_card);
            holder.getView(R.id.iv_select).setVisibility(View.VISIBLE);
        } else {
            holder.setBackgroundResource(R.id.cl_root, R.drawable.bg_answer_stroke);
            holder.getView(R.id.iv_select).setVisibility(View.GONE);
        }
    }
}
