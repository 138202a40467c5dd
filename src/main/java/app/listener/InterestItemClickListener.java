/*
 * Handles taps in the interest list by flipping an InterestResponse's selected flag and keeping
 * InterestActivity.items in step with it. The activity is found through a chain of casts: owner as
 * InterestV2Adapter, then its listener as EventDispatcher, then that dispatcher's target. After
 * each toggle the whole list is redrawn, and the next button's background reflects whether any
 * item is selected.
 */
package app.listener;

import android.view.View;

import app.dialog.PrivacyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.InterestResponse;
import com.elbeza.write.melonai.control.activity.InterestActivity;
import com.elbeza.write.melonai.control.adapter.InterestAdapter;
import com.elbeza.write.melonai.control.adapter.InterestV2Adapter;
import databinding.InterestBinding;

public final class InterestItemClickListener implements PrivacyDialog.AgreeListener, OnItemClickListener {

    public final Object owner;
    public final int type;

    public InterestItemClickListener(int type, Object owner) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // owner must be an InterestV2Adapter; the adapter passed to onItemClick is a separate
        // object and is cast to InterestAdapter below.
        InterestV2Adapter v2Adapter = (InterestV2Adapter) owner;
        int i = InterestV2Adapter.DEFAULT_TYPE;
        InterestResponse itemBean = (InterestResponse) adapter.getData().get(position);
        InterestV2Adapter.OnInterestClickListener itemListener = v2Adapter.listener;

        // With no listener set, the tap changes nothing at all, including the item's selected
        // flag.
        if (itemListener != null) {
            InterestAdapter mAdapter = (InterestAdapter) adapter;

            InterestActivity interestActivity = (InterestActivity) ((EventDispatcher) itemListener).target;

            int f1 = InterestActivity.DEFAULT_CODE;

            if (itemBean.isSelected()) {
                itemBean.setSelected(false);
                // The contains check keeps removal limited to items already in the list; remove
                // takes out one matching entry.
                if (interestActivity.items.contains(itemBean)) {
                    interestActivity.items.remove(itemBean);
                }
            } else {
                itemBean.setSelected(true);
                interestActivity.items.add(itemBean);
            }
            mAdapter.notifyDataSetChanged();
            // For example, selecting one item makes the size 1 and shows the enabled background,
            // and deselecting it brings the size to 0 and restores the plain one.
            if (interestActivity.items.size() > 0) {
                ((InterestBinding) interestActivity.binding).btnNext.setBackgroundResource(R.drawable.bg_interest_next_enabled);
            } else {
                ((InterestBinding) interestActivity.binding).btnNext.setBackgroundResource(R.drawable.bg_interest_next);
            }
        }
    }

}
