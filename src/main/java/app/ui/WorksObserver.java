/*
 * Routes the LiveData results of DubListFragment back into that fragment, with one instance per
 * kind that reads and writes the fragment's fields directly. Paging state (pageIndex, isLastPage,
 * works) is both read and set here. A successful delete resets that state and asks the view model
 * for page 1, and that page then comes back through kind 0. The export and delete kinds close the
 * loading dialog before anything else.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.WorksResponse;

import app.databinding.DubListBinding;
import app.util.CommonUtils2;
import app.util.StringUtils;
import app.util.ShareUtils;
import app.util.StorageUtils;

/**
 * DubListFragment's results: kind 0 a page of works, kind 1 the downloaded MP3 of an export,
 * any other kind a work deleted (the list is loaded again from page 1).
 */
public final class WorksObserver implements Observer {
    public final DubListFragment owner;
    public final int kind;

    public WorksObserver(DubListFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object o) {
        DubListFragment fragment = this.owner;
        switch (this.kind) {
            case 0: {
                WorksResponse response = (WorksResponse) o;
                // isLastPage is stored before the rows are shown, so the footer check below uses
                // this response's value.
                fragment.isLastPage = response.isLastPage();
                // Page 1 replaces the rows and later pages append, as in the batch list.
                fragment.works.addAll(response.getList());
                // Unlike the adapter rows, works keeps every page appended here; in this observer
                // it is emptied only after a delete.
                if (fragment.pageIndex == 1) {
                    fragment.adapter.setNewInstance(response.getList());
                } else {
                    fragment.adapter.addData(response.getList());
                }
                // On the last page the footer is shown and load-more is turned off; any other page
                // removes the footer and turns load-more back on.
                if (fragment.isLastPage) {
                    fragment.adapter.setFooterView(fragment.footerView);
                    ((DubListBinding) fragment.binding).refreshLayout.setEnableLoadMore(false);
                } else {
                    fragment.adapter.removeFooterView(fragment.footerView);
                    ((DubListBinding) fragment.binding).refreshLayout.setEnableLoadMore(true);
                }
                return;
            }
            case 1: {
                Boolean downloaded = (Boolean) o;
                CommonUtils2.dismissLoading();
                // A false result ends here with a toast, so no share, export or dialog follows.
                if (!downloaded.booleanValue()) {
                    fragment.showToast("导出失败，请稍后再试");
                    return;
                }
                // The media scan runs only for an existing file, but the export branch below runs
                // either way.
                if (StorageUtils.fileExists(fragment.dubFilePath)) {
                    StorageUtils.scanMediaFile(fragment.activity, fragment.dubFilePath);
                }
                // MP3 goes to the chosen target; the MP4 kinds are made from the downloaded MP3.
                if (!"mp3".equals(fragment.exportType)) {
                    fragment.exportMp4();
                } else if ("weChat".equals(fragment.sourceType)) {
                    ShareUtils.shareFile(fragment.activity, fragment.dubFilePath, true, 0);
                } else if ("QQ".equals(fragment.sourceType)) {
                    ShareUtils.shareFile(fragment.activity, fragment.dubFilePath, true, 2);
                } else {
                    fragment.showBottomDialog(StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/audio_mp3/")
                            .append(fragment.fileName).append(".mp3").toString());
                }
                return;
            }
            default: {
                Boolean updated = (Boolean) o;
                CommonUtils2.dismissLoading();
                if (updated.booleanValue()) {
                    fragment.showToast("删除作品成功");
                    // pageIndex is reset before the load, so kind 0 sees page 1 and replaces the
                    // rows instead of appending.
                    fragment.pageIndex = 1;
                    fragment.works.clear();
                    fragment.viewModel.loadWorks(fragment, fragment.pageIndex, fragment.pageSize);
                }
            }
        }
    }
}
