/*
 * Handles the three choices offered by an export options dialog for a recorded result. The txt and
 * word choices store the format in the activity's fileType and then open a new share dialog, each
 * with a ShareChannelCallback built for the same activity. The image choice exports no image; it
 * copies recordContent to the clipboard and reports the outcome in a toast.
 */
package app.listener;

import com.elbeza.write.melonai.control.activity.RecordResultActivity;

import app.dialog.ExportOptionsFragment;
import app.dialog.ShareDialogFragment;
import app.util.ToastUtils;
import app.util.AppUtils;

public final class RecordShareCallback implements ExportOptionsFragment.ExportListener {
    public final RecordResultActivity activity;

    public RecordShareCallback(RecordResultActivity recordResultActivity) {
        this.activity = recordResultActivity;
    }

    @Override
    public final void onExportTxt() {
        RecordResultActivity recordResultActivity = this.activity;
        // The file type is set before the share dialog opens so the share callback sees the chosen
        // format.
        recordResultActivity.fileType = "txt";
        // A fresh dialog is created on each choice rather than reused.
        ShareDialogFragment newInstance = ShareDialogFragment.newInstance();
        newInstance.setOnShareClickListener(new ShareChannelCallback(recordResultActivity));
        newInstance.show(recordResultActivity.getSupportFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public final void onExportWord() {
        RecordResultActivity recordResultActivity = this.activity;
        // Same steps as the txt export; only the format string differs.
        recordResultActivity.fileType = "word";
        ShareDialogFragment newInstance = ShareDialogFragment.newInstance();
        newInstance.setOnShareClickListener(new ShareChannelCallback(recordResultActivity));
        newInstance.show(recordResultActivity.getSupportFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public final void onExportImage() {
        RecordResultActivity recordResultActivity = this.activity;
        int defaultCode = RecordResultActivity.DEFAULT_CODE;
        // The toast reports whether copying to the clipboard succeeded.
        if (AppUtils.copyToClipboard(recordResultActivity.self, recordResultActivity.recordContent)) {
            RecordResultActivity recordResultActivity2 = this.activity;
            recordResultActivity2.getClass();
            ToastUtils.showToast(recordResultActivity2, "复制文本成功");
            return;
        }
        // Reached only when copyToClipboard returned false, so exactly one of the two toasts
        // shows.
        RecordResultActivity recordResultActivity3 = this.activity;
        recordResultActivity3.getClass();
        ToastUtils.showToast(recordResultActivity3, "复制文本失败");
    }
}
