/*
 * Turns the three share-dialog choices into exports of the current record: each stores a save mode
 * on the activity, then calls the static exportRecord with the record content and file type. Two
 * choices first check that the needed app is installed and show a toast instead when it is not.
 */
package app.listener;

import app.dialog.ShareDialogFragment;
import app.util.ToastUtils;
import app.util.ShareUtils;
import com.elbeza.write.melonai.control.activity.RecordResultActivity;

public final class ShareChannelCallback implements ShareDialogFragment.ShareListener {

    public final RecordResultActivity activity;

    public ShareChannelCallback(RecordResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareWechat() {
        RecordResultActivity activity = this.activity;
        // No app check here, and the mode is local; exportRecord takes no mode argument, so
        // saveMode is assigned on the activity before each call.
        activity.saveMode = "local";
        RecordResultActivity.exportRecord(activity, activity.recordContent, activity.fileType);
    }

    @Override
    public final void onShareLink() {
        int code = RecordResultActivity.DEFAULT_CODE;
        // Without WeChat installed, the method returns after the toast and saveMode is left
        // unchanged.
        if (!ShareUtils.isWeChatInstalled(this.activity.self)) {
            RecordResultActivity activity = this.activity;
            activity.getClass();
            ToastUtils.showToast(activity, "您还没有安装微信");
            return;
        }
        RecordResultActivity activity = this.activity;
        activity.saveMode = "weChat";
        RecordResultActivity.exportRecord(activity, activity.recordContent, activity.fileType);
    }

    @Override
    public final void onShareImage() {
        int code = RecordResultActivity.DEFAULT_CODE;
        // Without QQ installed, the method returns after the toast and no export is started.
        if (!ShareUtils.isQQInstalled(this.activity.self)) {
            RecordResultActivity activity = this.activity;
            activity.getClass();
            ToastUtils.showToast(activity, "您还没有安装QQ");
            return;
        }
        RecordResultActivity activity = this.activity;
        activity.saveMode = "QQ";
        RecordResultActivity.exportRecord(activity, activity.recordContent, activity.fileType);
    }
}
