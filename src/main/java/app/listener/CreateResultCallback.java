/*
 * Serves two roles for the create-result screen. As an RxJava error consumer it dismisses the
 * loading indicator. As the title-input listener it stores the entered title as the work name,
 * shows a saving indicator, and then asks the view model to update the existing work or to save a
 * new one.
 */
package app.listener;

import app.dialog.ArticleTitleInputFragment;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import app.util.CommonUtils2;

public final class CreateResultCallback implements ArticleTitleInputFragment.OnTitleInputListener, io.reactivex.functions.Consumer {

    public final CreateResultActivity activity;

    public CreateResultCallback(CreateResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final Object obj) {
        // An error only ends the loading indicator; the throwable itself is not shown.
        final Throwable throwable = (Throwable) obj;
        int defaultZero = CreateResultActivity.DEFAULT_ZERO;
        CommonUtils2.dismissLoading();
    }

    @Override
    public void onTitleConfirm(String title) {
        // `wkName` is set before either call, so both pass the new title.
        activity.wkName = title;
        // When the activity's `title` is "编辑", the work `wkId` is updated through `updateWork`.
        // Otherwise `saveWork` creates a work from the template, export name, `docId` and
        // `companyType`.
        if ("编辑".equals(activity.title)) {
            CommonUtils2.showLoading(activity, activity.getResources().getString(R.string.saving));
            activity.vipViewModel.updateWork(activity, activity.wkId, activity.wkName, activity.exportName);
        } else {
            CommonUtils2.showLoading(activity, activity.getResources().getString(R.string.saving));
            activity.vipViewModel.saveWork(activity, activity.wkName, activity.template, activity.exportName, activity.docId, activity.companyType);
        }
    }
}
