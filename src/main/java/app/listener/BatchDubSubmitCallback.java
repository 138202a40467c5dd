/*
 * Handles the confirm dialog for batch dubbing. The left button collects the work ids of the
 * activity's selected items into one comma-separated string, shows a loading indicator and submits
 * them through the activity's view model; the right button does nothing.
 */
package app.listener;

import android.text.TextUtils;

import app.util.CommonUtils2;
import app.dialog.TwoButtonDialog;

import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.control.activity.BatchDubActivity;

public final class BatchDubSubmitCallback implements TwoButtonDialog.OnDialogButtonListener {

    public final BatchDubActivity activity;

    public BatchDubSubmitCallback(BatchDubActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onLeftClick() {
        StringBuilder stringBuilder;
        WorksBean worksBean;
        // Nothing is submitted when the selection is null or empty.
        if (this.activity.selectedItems != null && this.activity.selectedItems.size() > 0) {
            stringBuilder = new StringBuilder();

            for (int i = 0; i < this.activity.selectedItems.size(); ++i) {
                worksBean = (WorksBean) this.activity.selectedItems.get(i);
                // Blank ids are skipped and commas go only between kept ids, so ids "a", "", "c"
                // yield "a,c".
                if (!TextUtils.isEmpty(worksBean.getWkid())) {

                    if (stringBuilder.length() > 0) {
                        stringBuilder.append(",");
                    }
                    stringBuilder.append(worksBean.getWkid());
                }
            }
            // If every id was blank, the request is still sent with an empty string.
            CommonUtils2.showLoading(this.activity, activity.getResources().getString(2131755247));
            activity.viewModel.submitWorks(activity, "", "", "0", stringBuilder.toString());
        }
    }

    @Override
    public final void onRightClick() {

    }

}
