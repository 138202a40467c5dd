/*
 * Responds to the three export-menu choices on a CreateResultActivity. The txt and word choices
 * record a format on the activity and open a share dialog. That dialog's ShareDialogListener later
 * reads the same activity fields to export. The image choice shows no dialog and only copies
 * exportName to the clipboard. All shared state lives on the activity given to the constructor.
 */
package app.listener;

import app.dialog.ExportOptionsFragment;
import app.dialog.ShareDialogFragment;
import app.util.ToastUtils;
import app.util.AppUtils;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

public final class CreateResultMenuListener implements ExportOptionsFragment.ExportListener {
    public final CreateResultActivity activity;

    @Override
    public void onExportTxt() {
        CreateResultActivity activity = this.activity;
        // The format is stored on the activity before the share dialog opens, so the share choice
        // exports in this format.
        activity.exportFormat = "txt";
        ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
        shareDialog.setOnShareClickListener(new ShareDialogListener(activity));
        // A fresh dialog and listener are built on every click and shown under the tag
        // "ShareDialogFragment".
        shareDialog.show(activity.getSupportFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onExportWord() {
        CreateResultActivity activity = this.activity;
        // Same flow as the txt export, with the format "word".
        activity.exportFormat = "word";
        ShareDialogFragment shareDialog = ShareDialogFragment.newInstance();
        shareDialog.setOnShareClickListener(new ShareDialogListener(activity));
        shareDialog.show(activity.getSupportFragmentManager(), "ShareDialogFragment");
    }

    @Override
    public void onExportImage() {
        CreateResultActivity activity = this.activity;
        int defaultZero = CreateResultActivity.DEFAULT_ZERO;
        // Copies exportName to the clipboard and toasts whether the copy succeeded.
        boolean bol = AppUtils.copyToClipboard(activity.self, activity.exportName);
        if (bol) {
            ToastUtils.showToast(activity, "复制文本成功");
        } else {
            ToastUtils.showToast(activity, "复制文本失败");
        }
    }

    public CreateResultMenuListener(CreateResultActivity activity) {
        this.activity = activity;
    }
}
