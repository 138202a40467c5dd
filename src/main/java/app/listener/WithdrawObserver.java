/*
 * Receives WithdrawActivity LiveData values, with the branch picked by the type given at
 * construction. Type 0 takes a WithdrawResponse page. It shows or hides the header view and tip
 * text, updates noMoreData, and replaces or extends the adapter depending on the activity's
 * pageIndex. Types 1 and above take a Boolean and share one loading-dismiss path.
 */
package app.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;

import com.elbeza.write.melonai.bean.WithdrawResponse;
import com.elbeza.write.melonai.control.activity.WithdrawActivity;

import java.util.List;

/**
 * Type 0 receives withdraw records. Every other type only dismisses loading.
 */
public final class WithdrawObserver implements Observer {

    /**
     * Fixed at construction. Only 0 handles list pages.
     */
    public final int type;
    public final WithdrawActivity activity;

    public WithdrawObserver(WithdrawActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {

        switch (this.type) {
            case 0:
                WithdrawActivity withdrawActivity = this.activity;
                WithdrawResponse withdrawResponse = (WithdrawResponse) o;
                // A null response or an empty first page only hides the header and tip. An empty later
                // page sets noMoreData. The adapter stays as it was, so rows from earlier pages remain.
                if (withdrawResponse != null) {
                    final int i1 = WithdrawActivity.INITIAL_ZERO;
                    withdrawActivity.getClass();
                    final List<WithdrawResponse.WithdrawBean> list1 = withdrawResponse.getList();
                    if (list1 != null && list1.size() > 0) {
                        // Any non-empty page makes both views visible again, undoing a hide caused
                        // by an earlier empty page 1.
                        withdrawActivity.headerExtraView.setVisibility(View.VISIBLE);
                        withdrawActivity.tipText.setVisibility(View.VISIBLE);
                        // noMoreData changes only here or on an empty later page. A null response
                        // or an empty page 1 leaves its earlier value.
                        withdrawActivity.noMoreData = withdrawResponse.isLastPage();
                        // Page 1 replaces the adapter data and later pages append.
                        if (withdrawActivity.pageIndex == 1) {
                            withdrawActivity.adapter.setNewInstance(withdrawResponse.getList());
                        } else {
                            withdrawActivity.adapter.addData(withdrawResponse.getList());
                        }
                    } else if (withdrawActivity.pageIndex != 1) {
                        // Example: pageIndex 3 with an empty list sets noMoreData to true and
                        // leaves the views and the adapter as they were.
                        withdrawActivity.noMoreData = true;
                    } else {
                        withdrawActivity.headerExtraView.setVisibility(View.GONE);
                        withdrawActivity.tipText.setVisibility(View.GONE);
                    }
                } else {
                    withdrawActivity.headerExtraView.setVisibility(View.GONE);
                    withdrawActivity.tipText.setVisibility(View.GONE);
                }
                return;
            // Case 1 and default run identical code. The Boolean is cast, which throws
            // ClassCastException for any other type, and its value is ignored.
            case 1:
                withdrawActivity = this.activity;
                Boolean flag1 = (Boolean) o;
                int i2 = WithdrawActivity.INITIAL_ZERO;
                withdrawActivity.getClass();
                CommonUtils2.dismissLoading();
                return;
            default:
                withdrawActivity = this.activity;
                Boolean flag2 = (Boolean) o;
                int i3 = WithdrawActivity.INITIAL_ZERO;
                withdrawActivity.getClass();
                CommonUtils2.dismissLoading();
        }
    }
}
