/*
 * Writes exported text to a file for the calling page, then emits a single TRUE. kind decides
 * which page is the owner and which path field, exportPath or exportFilePath, is used. The
 * filePath field holds the text that is written, not a path. After writing, the file goes to the
 * media scanner only if it exists.
 */
package app.ui;

import app.base.PermissionFragment;
import app.util.StorageUtils;

/**
 * 文件写入任务
 * <p>
 * 封装文件导出写入逻辑，根据导出类型调用不同的写入方法，写入后通知媒体库扫描
 */
public final class FileExportTask implements io.reactivex.ObservableOnSubscribe {
	public final int kind;

	public final PermissionFragment owner;

	public final String fileType;

	public final String filePath;

	public FileExportTask(PermissionFragment fragment, String fileType, String filePath, int kind) {
		this.kind = kind;
		this.owner = fragment;
		this.fileType = fileType;
		this.filePath = filePath;
	}

	@Override
	public final void subscribe(io.reactivex.ObservableEmitter callback) {
		// kind 0 needs a OptimizedTextFragment owner, and any other kind needs a
		// RecordListFragment. A mismatched owner fails the cast.
		switch (this.kind) {
			case 0 :
				OptimizedTextFragment vmPage = (OptimizedTextFragment) this.owner;
				String exportType = this.fileType;
				String content = this.filePath;
				vmPage.getClass();
				// Only "txt" and "word" write anything. Any other type skips writing but still
				// emits TRUE, and a file already at the path is still scanned.
				if ("txt".equals(exportType)) {
					StorageUtils.writeText(content, vmPage.exportPath);
				} else if ("word".equals(exportType)) {
					StorageUtils.writeDocx(content, vmPage.exportPath);
				}

				if (StorageUtils.fileExists(vmPage.exportPath)) {
					StorageUtils.scanMediaFile(vmPage.activity, vmPage.exportPath);
				}
				// onComplete is never called, so subscribers see one value and no completion.
				callback.onNext(Boolean.TRUE);
				return;
			default :
				RecordListFragment page = (RecordListFragment) this.owner;
				String exportType2 = this.fileType;
				String content2 = this.filePath;
				int localType = RecordListFragment.TYPE_NONE;
				page.getClass();
				if ("txt".equals(exportType2)) {
					StorageUtils.writeText(content2, page.exportFilePath);
				} else if ("word".equals(exportType2)) {
					StorageUtils.writeDocx(content2, page.exportFilePath);
				}

				if (StorageUtils.fileExists(page.exportFilePath)) {
					StorageUtils.scanMediaFile(page.activity, page.exportFilePath);
				}
				callback.onNext(Boolean.TRUE);
				return;
		}
	}}
