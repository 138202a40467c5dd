/*
 * Handles grid item taps in ReportActivity to add a report image. Only a tap on the last child
 * opens the gallery, and only while the image count is not four. Without storage permission, one
 * of two dialogs appears instead, depending on a stored refusal flag.
 */
package app.listener;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import app.util.UserPrefs;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.ReportActivity;

public final class ReportImagePickListener implements AdapterView.OnItemClickListener {
    public final ReportActivity activity;

    public ReportImagePickListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ReportActivity reportActivity = this.activity;
        int i2 = ReportActivity.MAX_DESC_LENGTH;
        reportActivity.getClass();
        // getChildCount counts the child views currently attached to the AdapterView. Taps on any
        // earlier child, or any tap once imagePaths holds four entries, do nothing.
        if (i == adapterView.getChildCount() - 1 && reportActivity.imagePaths.size() != 4) {
            if (!AppUtils.hasStoragePermission(reportActivity.self)) {
                // If refuse_storage is true, the authorisation dialog with the storage_permission
                // text is shown. Otherwise the regular storage dialog is shown.
                if (UserPrefs.getBooleanPref(reportActivity.self, "refuse_storage", false)) {
                    reportActivity.showAuthorizationDialog(reportActivity.getResources().getString(R.string.storage_permission));
                } else {
                    reportActivity.showStorageDialog();
                }
            } else {
                Intent intent = new Intent("android.intent.action.PICK", null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                // The chosen image returns through onActivityResult under request code 100.
                reportActivity.startActivityForResult(intent, 100);
            }
        }
    }
}
