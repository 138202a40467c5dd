/*
 * Handles taps on rows of the records list and also serves as an RxJava error consumer. A tap
 * copies the chosen works bean into fields of RecordListFragment, then opens RecordResultActivity
 * with those values as extras. An error dismisses the loading indicator.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.util.CommonUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;

public final class WorkItemClickListener implements OnItemClickListener, io.reactivex.functions.Consumer {
    public final RecordListFragment page;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is checked against recordList, but the item is read from the adapter's
        // data, so the two lists are expected to hold the same entries.
        if (this.page.recordList.size() != 0) {
            if (position >= 0) {
                if (position < this.page.recordList.size()) {
                    Object item = adapter.getData().get(position);
                    this.page.worksBean = (CreateWorksBean) item;
                    // wkid is stored in worksTitle, wkname in fileNamePrefix and physiid in
                    // sourceId; they go out as the wkId, wkName and doMainId extras.
                    String value = this.page.worksBean.getWkid();
                    this.page.worksTitle = value;
                    value = this.page.worksBean.getWkname();
                    this.page.fileNamePrefix = value;
                    value = this.page.worksBean.getPhysiid();
                    this.page.sourceId = value;
                    Bundle bundle = new Bundle();
                    String extra = this.page.worksTitle;
                    bundle.putString("wkId", extra);
                    extra = this.page.fileNamePrefix;
                    bundle.putString("wkName", extra);
                    extra = this.page.sourceId;
                    bundle.putString("doMainId", extra);
                    this.page.startActivityWithExtras(RecordResultActivity.class, bundle);
                }
            }
        }

    }

    public WorkItemClickListener(RecordListFragment page) {
        this.page = page;
    }

    @Override
    public final void accept(Object value) {
        RecordListFragment fragment = this.page;
        Throwable error = (Throwable) value;
        // The throwable is not reported; only the loading indicator is closed.
        CommonUtils2.dismissLoading();
    }
}
