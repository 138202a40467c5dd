package app.ui;

/**
 * 导出格式选择监听
 * <p>
 * 持有音频导出页面
 */
public final class DubExportFormatListener implements app.dialog.ExportFormatSheet.ExportFormatListener {
	/**
	 * The audio export page held by this listener, set once.
	 */
	public final DubListFragment owner;

	public DubExportFormatListener(DubListFragment page) {
		this.owner = page;
	}

	/**
	 * Keeps the picked format ("mp3", "mp4srt" or "srt") on the page and offers where to export it.
	 */
	@Override
	public final void onExportTypeClick(String type) {
		owner.exportType = type;
		DubListFragment.showShareDialog(owner);
	}


}
