package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.WithdrawResponse;
import com.elbeza.write.melonai.control.activity.WithdrawRecordActivity;

/**
 * Fills WithdrawRecordActivity's list with the withdrawal records: page 1 replaces the rows and
 * later pages append, as WithdrawObserver does for WithdrawActivity.
 */
public final class WithdrawRecordObserver implements Observer {
    public final WithdrawRecordActivity activity;

    public WithdrawRecordObserver(WithdrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        WithdrawResponse withdrawResponse = (WithdrawResponse) o;
        if (withdrawResponse != null && withdrawResponse.getList() != null) {
            if (activity.pageIndex == 1) {
                activity.adapter.setNewInstance(withdrawResponse.getList());
            } else {
                activity.adapter.addData(withdrawResponse.getList());
            }
        }
    }
}
