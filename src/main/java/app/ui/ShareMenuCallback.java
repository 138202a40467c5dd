/*
 * Handles the three choices offered by ExportOptionsFragment for OptimizedTextFragment. The txt
 * and word choices record the file type on the host and then open a ShareDialogFragment whose
 * ShareTargetCallback exports with that type. The remaining choice copies host.exportType to the
 * clipboard and reports the outcome in a toast.
 */
package app.ui;

import app.dialog.ExportOptionsFragment;
import app.dialog.ShareDialogFragment;
import app.util.AppUtils;

public final class ShareMenuCallback implements ExportOptionsFragment.ExportListener {

    public final OptimizedTextFragment fragment;

    public ShareMenuCallback(OptimizedTextFragment writeFragment) {
        this.fragment = writeFragment;
    }

    @Override
    public final void onExportTxt() {
        OptimizedTextFragment host = fragment;
        // fileType is set before the dialog opens, because ShareTargetCallback reads it from the
        // host when a target is picked.
        host.fileType = "txt";
        ShareDialogFragment dlg = ShareDialogFragment.newInstance();
        dlg.setOnShareClickListener(new ShareTargetCallback(host));
        dlg.show(host.getChildFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public final void onExportImage() {
        OptimizedTextFragment host = fragment;
        if (AppUtils.copyToClipboard(host.activity, host.exportType)) {
            host.showToast("复制文本成功");
        } else {
            host.showToast("复制文本失败");
        }
    }

    @Override
    public final void onExportWord() {
        OptimizedTextFragment host = fragment;
        host.fileType = "word";
        ShareDialogFragment dlg = ShareDialogFragment.newInstance();
        dlg.setOnShareClickListener(new ShareTargetCallback(host));
        dlg.show(host.getChildFragmentManager(), "ShareDialogFragment");
    }
}
