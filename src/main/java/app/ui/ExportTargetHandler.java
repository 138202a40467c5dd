package app.ui;

import app.dialog.ShareDialogFragment;
import app.util.ShareUtils;

/**
 * Share target for a writing work exported from the works list: each row sets exportLocation and
 * writes the text with RecordListFragment.exportFile in the chosen format.
 */
public final class ExportTargetHandler implements ShareDialogFragment.ShareListener {
    public final RecordListFragment fragment;
    public final String content;

    public ExportTargetHandler(RecordListFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public final void onShareWechat() {
        // "local" needs no installed app.
        this.fragment.exportLocation = "local";
        RecordListFragment.exportFile(this.fragment, this.content, this.fragment.exportFormat);
    }

    @Override
    public final void onShareLink() {
        if (!ShareUtils.isWeChatInstalled(this.fragment.activity)) {
            this.fragment.showToast("您还没有安装微信");
            return;
        }
        this.fragment.exportLocation = "weChat";
        RecordListFragment.exportFile(this.fragment, this.content, this.fragment.exportFormat);
    }

    @Override
    public final void onShareImage() {
        if (!ShareUtils.isQQInstalled(this.fragment.activity)) {
            this.fragment.showToast("您还没有安装QQ");
            return;
        }
        this.fragment.exportLocation = "QQ";
        RecordListFragment.exportFile(this.fragment, this.content, this.fragment.exportFormat);
    }
}
