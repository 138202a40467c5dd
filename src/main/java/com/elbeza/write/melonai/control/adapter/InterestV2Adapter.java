/*
 * Shows interest categories, each row holding its name and a nested, wrapping flexbox list of
 * InterestAdapter chips built from the category's sub-list. Each bind creates a fresh layout
 * manager and child adapter. It hands the row's position and this adapter to an
 * InterestItemClickListener, so chip taps can be tied back to their category.
 */
package com.elbeza.write.melonai.control.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.InterestResponse;

import java.util.List;

import app.listener.InterestItemClickListener;

public class InterestV2Adapter extends BaseQuickAdapter {
    public static final int DEFAULT_TYPE = 0;
    public OnInterestClickListener listener;

    public InterestV2Adapter() {
        super(R.layout.item_interest_v2);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        InterestResponse interestResponse = (InterestResponse) item;
        helper.setText(R.id.tvRegionName, interestResponse.getCatname());
        RecyclerView mRcycleView = (RecyclerView) helper.getView(R.id.quickView);
        // The position is looked up from the item itself and passed to the click listener below.
        int position = getItemPosition(interestResponse);
        // Nested flexbox list holding the labels of this category
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        // Direction 0 lays the chips out in a row, and WRAP moves any overflow onto the next line.
        manager.setFlexDirection(0);
        manager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        mRcycleView.setLayoutManager(manager);
        BaseQuickAdapter<InterestResponse, BaseViewHolder> interestAdapter = new InterestAdapter();
        mRcycleView.setAdapter(interestAdapter);
        List<InterestResponse> interestResponseList = interestResponse.getList();
        // A null or empty sub-list leaves the new child adapter with no items.
        if (interestResponseList != null && interestResponseList.size() > 0) {
            interestAdapter.setNewInstance(interestResponseList);
        }
        interestAdapter.setOnItemClickListener(new InterestItemClickListener(position, this));
    }

    public void setOnInterestClickListener(OnInterestClickListener listener) {
        this.listener = listener;
    }

    public interface OnInterestClickListener {
    }
}
