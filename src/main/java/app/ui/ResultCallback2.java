package app.ui;

/**
 * 导出格式选择监听
 * <p>
 * 持有音频导出页面
 */
public final class ResultCallback2 implements app.dialog.ExportFormatSheet.ExportFormatListener {
	/**
	 * The audio export page held by this listener, set once.
	 */
	public final AudioExportPage owner;

	public ResultCallback2(AudioExportPage page) {
		this.owner = page;
	}


}
