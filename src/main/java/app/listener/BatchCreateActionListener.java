/*
 * Handles the two buttons of the batch-create confirmation dialog. The left button joins the ids
 * of the works selected in the activity, shows a loading indicator and passes the joined ids to
 * the activity's view model for submission. The right button does nothing.
 */
package app.listener;

import android.text.TextUtils;

import app.util.CommonUtils2;
import app.dialog.TwoButtonDialog;
import com.elbeza.write.melonai.bean.CreateWorksBean;
import com.elbeza.write.melonai.control.activity.BatchCreateActivity;

public final class BatchCreateActionListener implements TwoButtonDialog.OnDialogButtonListener {
    public final BatchCreateActivity activity;

    public void onLeftClick() {
        BatchCreateActivity activity = this.activity;
        // With a null or empty selection the click is ignored, and no loading indicator or request
        // follows.
        if (activity.selectedItems != null && activity.selectedItems.size() > 0) {
            // join the ids of the selected works with commas
            StringBuilder wkids = new StringBuilder();

            for (int i = 0; i < this.activity.selectedItems.size(); ++i) {
                CreateWorksBean bean = (CreateWorksBean) this.activity.selectedItems.get(i);
                // Works whose id is null or empty are skipped, and a comma goes only between kept
                // ids, so ids "a", "", "b" give "a,b".
                if (!TextUtils.isEmpty(bean.getWkid())) {
                    if (wkids.length() > 0) {
                        wkids.append(",");
                    }
                    wkids.append(bean.getWkid());
                }
            }

            activity = this.activity;
            String wkid = wkids.toString();
            CommonUtils2.showLoading(activity, activity.getResources().getString(2131755247));
            activity.viewModel.submitWorks(activity, wkid);
        }

    }

    public BatchCreateActionListener(BatchCreateActivity activity) {
        this.activity = activity;
    }

    public void onRightClick() {
    }
}
