/*
 * Handles the three choices of the result screen's share dialog. Each choice sets the activity's
 * storageType and then exports the document with the activity's current exportName and
 * exportFormat. Two of the choices first check through ShareUtils that a matching app is
 * installed, and show a toast instead of exporting when it is not.
 */
package app.listener;

import app.dialog.ShareDialogFragment;
import app.util.ToastUtils;
import app.util.ShareUtils;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

public final class ShareDialogListener implements ShareDialogFragment.ShareListener {
    public final CreateResultActivity activity;

    @Override
    public void onShareWechat() {
        CreateResultActivity activity = this.activity;
        // This choice exports with storageType "local" and runs no install check.
        activity.storageType = "local";
        CreateResultActivity.exportDocument(activity, activity.exportName, activity.exportFormat);
    }

    @Override
    public void onShareImage() {
        CreateResultActivity activity = this.activity;
        int defaultZero = CreateResultActivity.DEFAULT_ZERO;
        boolean bol = ShareUtils.isQQInstalled(activity.self);
        // The export runs only when the check passes; otherwise storageType keeps its previous
        // value and nothing is exported.
        if (!bol) {
            ToastUtils.showToast(activity, "您还没有安装QQ");
        } else {
            activity.storageType = "QQ";
            CreateResultActivity.exportDocument(activity, activity.exportName, activity.exportFormat);
        }
    }

    @Override
    public void onShareLink() {
        CreateResultActivity activity = this.activity;
        int defaultZero = CreateResultActivity.DEFAULT_ZERO;
        boolean bol = ShareUtils.isWeChatInstalled(activity.self);
        if (!bol) {
            ToastUtils.showToast(activity, "您还没有安装微信");
        } else {
            activity.storageType = "weChat";
            CreateResultActivity.exportDocument(activity, activity.exportName, activity.exportFormat);
        }
    }

    public ShareDialogListener(CreateResultActivity activity) {
        this.activity = activity;
    }
}
