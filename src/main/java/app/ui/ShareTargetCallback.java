/*
 * Handles a target picked in ShareDialogFragment: it sets host.sourceType, then calls
 * OptimizedTextFragment.exportFile with the host's exportType and the fileType chosen earlier in
 * ShareMenuCallback. Two targets first check through ShareUtils that an app is installed; the
 * third exports with sourceType set to local.
 */
package app.ui;

import app.dialog.ShareDialogFragment;
import app.util.ShareUtils;

public final class ShareTargetCallback implements ShareDialogFragment.ShareListener {

    public final OptimizedTextFragment fragment;

    public ShareTargetCallback(OptimizedTextFragment writeFragment) {
        this.fragment = writeFragment;
    }

    @Override
    public final void onShareLink() {
        OptimizedTextFragment host = fragment;
        // If the check fails, only a toast is shown: nothing is exported and sourceType stays
        // unchanged.
        if (!ShareUtils.isWeChatInstalled(host.activity)) {
            host.showToast("您还没有安装微信");
            return;
        } else {
            host.sourceType = "weChat";
            OptimizedTextFragment.exportFile(host, host.exportType, host.fileType);
            return;
        }
    }

    @Override
    public final void onShareImage() {
        OptimizedTextFragment host = fragment;
        if (!ShareUtils.isQQInstalled(host.activity)) {
            host.showToast("您还没有安装QQ");
        } else {
            host.sourceType = "QQ";
            OptimizedTextFragment.exportFile(host, host.exportType, host.fileType);
        }
    }

    @Override
    public final void onShareWechat() {
        OptimizedTextFragment host = fragment;
        host.sourceType = "local";
        OptimizedTextFragment.exportFile(host, host.exportType, host.fileType);
    }
}
