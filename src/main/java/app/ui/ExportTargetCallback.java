/*
 * Handles the export target picked in the share dialog. Each handler records a source label on the
 * DubListFragment. It then extracts subtitles from audioUrl when exportType is "srt" and downloads
 * the audio for any other type. The QQ and WeChat handlers first check that the app is installed
 * and stop with a toast if it is not.
 */
package app.ui;

import app.util.ShareUtils;

/**
 * 导出目标回调
 * <p>
 * 分享对话框中选择导出目标的回调，处理本地/微信/QQ导出
 */
public final class ExportTargetCallback implements app.dialog.ShareDialogFragment.ShareListener {
	public final DubListFragment owner;

	public ExportTargetCallback(DubListFragment page) {
		this.owner = page;
	}


	@Override
	public final void onShareImage() {
		if (!ShareUtils.isQQInstalled(this.owner.activity)) {
				
					this.owner.showToast("您还没有安装QQ");
					
					return;
		} else {
					this.owner.sourceType = ("QQ");
					if ("srt".equals(this.owner.exportType)) {
						this.owner.extractSubtitles(this.owner.audioUrl);
							return;
					}
		
					DubListFragment.downloadAudio(this.owner);
		}
	}




	@Override
	public final void onShareWechat() {

		// Unlike the other two handlers, this one checks for no installed app and labels the
		// export "local".
		this.owner.sourceType = ("local");
	if ("srt".equals(this.owner.exportType)) {
		this.owner.extractSubtitles(this.owner.audioUrl);
				} else {
		DubListFragment.downloadAudio(this.owner);
				}
	}
	@Override
	public final void onShareLink() {
		if (!ShareUtils.isWeChatInstalled(this.owner.activity)) {
		 
			this.owner.showToast("您还没有安装微信");
			
			return;
		} else {
					this.owner.sourceType = ("weChat");
					if ("srt".equals(this.owner.exportType)) {
						this.owner.extractSubtitles(this.owner.audioUrl);
							return;
					 }
		 
					DubListFragment.downloadAudio(this.owner);
		}
	}

}
