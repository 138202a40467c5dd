/*
 * Binds option strings to rows that each hold a text label and an EditText, and marks as selected
 * the row whose string equals selectedItem. If that row is the last one and its string is "自定义",
 * the label is hidden and the input is shown with focus so a custom value can be typed. Every bind
 * replaces the EditText's watcher with a new ChoiceInputWatcher built from this adapter, the row
 * index and the item.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;

public class ChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must be non-null before any row binds, because convert calls equals on it.
     */
    public String selectedItem;

    public ChoiceAdapter() {
        super(R.layout.item_select_layout);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, String item) {
        int index = getItemPosition(item);

        EditText input = holder.getView(R.id.et_input);
        // The previous watcher is kept in the view tag; removing it first stops a recycled
        // EditText from piling up watchers that report edits for old positions.
        TextWatcher previousWatcher = (TextWatcher) input.getTag(R.id.et_input);
        if (previousWatcher != null) {
            input.removeTextChangedListener(previousWatcher);
        }
        ChoiceInputWatcher watcher = new ChoiceInputWatcher(this, index, item);
        input.addTextChangedListener(watcher);
        input.setTag(R.id.et_input, watcher);
        holder.setText(R.id.tv_option, item);
        // The new watcher is already attached, so it also receives the change made by this
        // setText.
        input.setText(item);

        if (selectedItem.equals(item)) {
            holder.getView(R.id.cl_root).setSelected(true);
            holder.getView(R.id.tv_option).setSelected(true);
            input.setSelected(true);
            // The custom input opens only when all three hold: the row is selected, it is the last
            // index, and its text is "自定义".
            if (index == getItemCount() - 1 && "自定义".equals(item)) {
                holder.getView(R.id.tv_option).setVisibility(View.GONE);
                input.setVisibility(View.VISIBLE);
                input.requestFocus();
            } else {
                holder.getView(R.id.tv_option).setVisibility(View.VISIBLE);
                input.setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.cl_root).setSelected(false);
            holder.getView(R.id.tv_option).setSelected(false);
            input.setSelected(false);
            holder.getView(R.id.tv_option).setVisibility(View.VISIBLE);
            input.setVisibility(View.GONE);
        }
    }


    public interface OnChoiceClickListener {

    }

    /**
     * Stored by setOnChoiceClickListener; convert does not read it.
     */
    public OnChoiceClickListener choiceListener;

    public void setOnChoiceClickListener(OnChoiceClickListener listener) {
        choiceListener = listener;
    }
}
