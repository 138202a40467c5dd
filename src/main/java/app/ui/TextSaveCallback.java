/*
 * Serves as the title dialog listener and as an error consumer for the text page. A confirmed
 * title is stored on the page. It then updates the work under wkId when the page title is "编辑",
 * and creates a new work otherwise. A Throwable passed to accept only closes the loading dialog
 * and is otherwise ignored.
 */
package app.ui;

import com.elbeza.write.melonai.R;

import app.dialog.ArticleTitleInputFragment;
import app.util.CommonUtils2;

/**
 * 作品标题输入回调
 * <p>
 * 编辑时更新作品，否则新建作品；出错时关闭加载框
 */
public final class TextSaveCallback implements ArticleTitleInputFragment.OnTitleInputListener, io.reactivex.functions.Consumer {
	public final OptimizedTextFragment owner;
	public TextSaveCallback(OptimizedTextFragment page) {
		this.owner = page;
	}


	
	@Override
	public final void onTitleConfirm(String title) {
		final OptimizedTextFragment vmPage = this.owner;
		// Set first because both branches read wkName.
		vmPage.wkName = title;
		if ("编辑".equals(vmPage.title)) {
			vmPage.showMessage(vmPage.getResources().getString(R.string.updating));
			vmPage.worksViewModel.updateWorks(vmPage, vmPage.wkId, vmPage.wkName, vmPage.exportType);
		} else {
			vmPage.showMessage(vmPage.getResources().getString(R.string.updating));
			vmPage.worksViewModel.createWorks(vmPage, vmPage.wkName, vmPage.template, vmPage.exportType, vmPage.doMainId, vmPage.companyType);
		}
	}



@Override
				public final void accept(Object t) {
		final OptimizedTextFragment vmPage = this.owner;
		Throwable th = (Throwable) t;

		vmPage.getClass();
		CommonUtils2.dismissLoading();

		
	}}
