/*
 * Channel selector dialog listener that holds the MineFragment it was created for and nothing
 * else.
 */
package app.ui;

import app.dialog.ChannelSelectorDialog;

/**
 * 渠道选择对话框的监听
 * <p>
 * 持有通知所在页面
 */
public final class ShareChannelCallback implements ChannelSelectorDialog.ServiceListener {
	public final MineFragment mineFragment;
	public ShareChannelCallback(MineFragment page) {
		this.mineFragment = page;
	}


}
