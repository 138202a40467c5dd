/*
 * Shows one label string per row of item_answer_label_layout by writing it to tv_label;
 * AnswerAdapter gives it at most one label per card.
 */
package com.elbeza.write.melonai.control.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;

public class AnswerLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AnswerLabelAdapter() {
        super(R.layout.item_answer_label_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_label, item);
    }
}
