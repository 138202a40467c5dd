/*
 * Routes LiveData updates to the batch-dub screen, with the constructor's type choosing the
 * branch. Type 0 receives a page of works and pushes it into the activity's list and adapter. Any
 * other type treats the value as a completion flag and only closes the loading indicator. All
 * state lives on the activity, which this observer writes directly.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import app.databinding.BatchDubBinding;

import com.elbeza.write.melonai.bean.WorksResponse;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;

public final class BatchDubObserver implements Observer {

    public final int type;
    public final BatchDubActivity activity;

    public BatchDubObserver(BatchDubActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        BatchDubActivity batchDubActivity;
        switch (this.type) {
            case 0:
                batchDubActivity = this.activity;
                WorksResponse response = (WorksResponse) o;
                int i1 = BatchDubActivity.DEFAULT_CODE;
                batchDubActivity.getClass();
                batchDubActivity.noMoreData = response.isLastPage();
                // Page 1 replaces the adapter's contents, while later pages append to them; the
                // items list is appended to in both branches.
                if (batchDubActivity.pageIndex == 1) {
                    batchDubActivity.items.addAll(response.getList());
                    batchDubActivity.adapter.setNewInstance(response.getList());
                } else {
                    batchDubActivity.items.addAll(response.getList());
                    batchDubActivity.adapter.addData(response.getList());
                }
                // On the last page the empty footer is shown and load-more is switched off.
                // Otherwise the footer is removed and load-more is re-enabled, so a later fetch
                // that has more pages undoes an earlier last-page state.
                if (batchDubActivity.noMoreData) {
                    batchDubActivity.adapter.setFooterView(batchDubActivity.emptyView);
                    ((BatchDubBinding) batchDubActivity.binding).refreshLayout.setEnableLoadMore(false);
                } else {
                    batchDubActivity.adapter.removeFooterView(batchDubActivity.emptyView);
                    ((BatchDubBinding) batchDubActivity.binding).refreshLayout.setEnableLoadMore(true);
                }
                return;
            default:
                batchDubActivity = this.activity;
                Boolean flag = (Boolean) o;
                int i2 = BatchDubActivity.DEFAULT_CODE;
                batchDubActivity.getClass();
                // The Boolean's value is not read; loading is closed on either outcome.
                CommonUtils2.dismissLoading();
        }
    }
}
