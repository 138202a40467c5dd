/*
 * Observes RecordListFragment's work info and errors. Mode 0 acts on a record's final text
 * according to the fragment's exportType, set earlier by ExportChoiceListener: "copy" puts it on
 * the clipboard and toasts the outcome, and "export" opens a share dialog whose handler receives
 * the text. Other modes toast the error message.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.WorkInfoResponse;

import app.base.PermissionFragment;
import app.dialog.ShareDialogFragment;
import app.util.AppUtils;

public final class TextActionObserver implements Observer {
    public final RecordListFragment owner;
    public final int mode;

    public TextActionObserver(RecordListFragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                RecordListFragment recordFragment = this.owner;
                WorkInfoResponse workInfoResponse = (WorkInfoResponse) obj;
                if (workInfoResponse != null) {
                    String text = workInfoResponse.getAftertext();
                    // Any other exportType, including null, leaves the text unused.
                    if ("copy".equals(recordFragment.exportType)) {
                        // copyToClipboard's boolean result picks the success or failure toast.
                        if (AppUtils.copyToClipboard(recordFragment.activity, text)) {
                            recordFragment.showToast("复制文本成功");
                        } else {
                            recordFragment.showToast("复制文本失败");
                        }
                    } else if ("export".equals(recordFragment.exportType)) {
                        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
                        // ExportTargetHandler receives the fragment and the text to act on
                        // whichever share target is chosen.
                        shareDialogFragment.setOnShareClickListener(new ExportTargetHandler(recordFragment, text));
                        shareDialogFragment.show(recordFragment.getChildFragmentManager(), "ShareDialogFragment");
                    }
                }
                return;
            default:
                PermissionFragment fragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;

                fragment.showToast(errorBean.getErrorMsg());
                return;
        }
    }
}
