/*
 * Observer of Boolean results for ReportActivity. Type 0, on true, toasts success and closes the
 * screen. Any other type dismisses the loading indicator whatever the value.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import app.util.ToastUtils;
import com.elbeza.write.melonai.control.activity.ReportActivity;

public final class ReportResultObserver implements Observer {
    public final int type;
    public final ReportActivity activity;

    public ReportResultObserver(ReportActivity reportActivity, int i) {
        this.type = i;
        this.activity = reportActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                ReportActivity reportActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = ReportActivity.MAX_DESC_LENGTH;
                reportActivity.getClass();
                // False keeps the screen open with no message. Dismissing the loading indicator is
                // left to the other observer instance.
                if (bool.booleanValue()) {
                    ToastUtils.showToast(reportActivity, "举报成功");
                    reportActivity.removeAndFinish();
                    return;
                }
                return;
            }
            default: {
                ReportActivity reportActivity = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i2 = ReportActivity.MAX_DESC_LENGTH;
                reportActivity.getClass();
                // The value is not inspected, so both outcomes end the loading state.
                CommonUtils2.dismissLoading();
                return;
            }
        }
    }
}
