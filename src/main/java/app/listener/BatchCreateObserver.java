/*
 * Observes two live-data streams of the batch-create screen, with the stream fixed by mode at
 * construction. Mode 0 receives a page of works and feeds it into the activity's item list and
 * adapter, and sets load-more and the footer from the last-page flag. Any other mode receives the
 * submission result and only hides the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import app.databinding.BatchChatBinding;
import com.elbeza.write.melonai.bean.CreateWorksResponse;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;

public final class BatchCreateObserver implements Observer {
    public final int mode;
    public final BatchCreateActivity activity;

    @Override
    public void onChanged(Object s) {
        BatchCreateActivity activity = this.activity;
        if (mode == 0) {
            CreateWorksResponse resp = (CreateWorksResponse) s;
            int requestCode = BatchCreateActivity.DEFAULT_CODE;
            activity.noMoreData = resp.isLastPage();
            // Page 1 replaces the adapter's data, so a refresh drops earlier pages from the
            // adapter, while later pages are appended. Both branches also add the page to
            // activity.items, which is not cleared here.
            if (activity.pageIndex == 1) {
                activity.items.addAll(resp.getList());
                activity.adapter.setNewInstance(resp.getList());
            } else {
                activity.items.addAll(resp.getList());
                activity.adapter.addData(resp.getList());
            }
            // on the last page show the footer
            if (activity.noMoreData) {
                activity.adapter.setFooterView(activity.emptyView);
                ((BatchChatBinding) activity.binding).refreshLayout.setEnableLoadMore(false);
            } else {
                // Load-more stays enabled only while the response says more pages remain, and the
                // footer view shows only on the last page.
                activity.adapter.removeFooterView(activity.emptyView);
                ((BatchChatBinding) activity.binding).refreshLayout.setEnableLoadMore(true);
            }
        } else {
            Boolean b = (Boolean) s;
            int requestCode = BatchCreateActivity.DEFAULT_CODE;
            CommonUtils2.dismissLoading();
        }
    }

    public BatchCreateObserver(BatchCreateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
