/*
 * Runs when the user accepts the about-screen dialog. It copies one resource string to the
 * clipboard, then opens another resource string as a URI through ACTION_VIEW. Cancel does nothing.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;

import app.dialog.ConfirmDialog;
import app.util.AppUtils;

import com.elbeza.write.melonai.control.activity.AboutActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class AboutDialogCallback implements ConfirmDialog.ChoiceListener {
    public final AboutActivity activity;

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        String copyText = activity.getResources().getString(2131755361);
        BaseActivity activity = this.activity;
        int defaultCode = AboutActivity.DEFAULT_CODE;
        // The copy happens before the launch, so the text is already on the clipboard when the
        // viewing app opens.
        AppUtils.copyToClipboard(activity.self, copyText);
        Uri uri = Uri.parse(this.activity.getResources().getString(2131755365));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK starts the viewer in its own task instead of on this activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }

    public AboutDialogCallback(AboutActivity activity) {
        this.activity = activity;
    }
}
