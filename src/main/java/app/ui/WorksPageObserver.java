/*
 * Observes paged work-record results and an update signal for RecordListFragment; the
 * constructor's type picks which one. Page results fill or extend the adapter and set the footer
 * and load-more state. The update signal resets paging to page 1 and reloads.
 */
package app.ui;

import androidx.lifecycle.Observer;

import app.databinding.WorksPageBinding;

import com.elbeza.write.melonai.bean.CreateWorksResponse;

public final class WorksPageObserver implements Observer {
    public final int type;
    public final RecordListFragment owner;

    public WorksPageObserver(RecordListFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                RecordListFragment self = owner;
                CreateWorksResponse response = (CreateWorksResponse) value;
                self.hasMore = response.isLastPage();
                // Page 1 replaces the adapter's data and later pages append to it. recordList
                // accumulates every page in both cases.
                if (self.pageIndex == 1) {
                    self.recordList.addAll(response.getList());
                    self.adapter.setNewInstance(response.getList());
                } else {
                    self.recordList.addAll(response.getList());
                    self.adapter.addData(response.getList());
                }
                // When hasMore is true the footer is shown and load-more is turned off; otherwise
                // the footer is removed and load-more is turned back on.
                if (self.hasMore) {
                    self.adapter.setFooterView(self.footerView);
                    ((WorksPageBinding) self.binding).refreshLayout.setEnableLoadMore(false);
                    return;
                }
                self.adapter.removeFooterView(self.footerView);
                ((WorksPageBinding) self.binding).refreshLayout.setEnableLoadMore(true);
                return;
            default:
                RecordListFragment self2 = owner;
                // The Boolean's value is not read: every emission shows the success toast, clears
                // recordList and reloads from page 1.
                Boolean updateSuccess = (Boolean) value;
                self2.showToast("更新成功");
                self2.pageIndex = 1;
                self2.recordList.clear();
                self2.loadRecords();
                return;
        }
    }
}
