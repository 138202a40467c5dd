/*
 * Observes error values for PopularizeActivity and reports them to the user. Both kinds run the
 * same code. The error code goes to handleAuthErrorCode first, and the message is shown as a toast
 * only when that call returns false.
 */
package app.listener;

import app.util.ToastUtils;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.PopularizeActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

public final class PopularizeErrorObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final PopularizeActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                BaseActivity activity = this.activity;
                ErrorBean error = (ErrorBean) value;
                int defaultIndex = PopularizeActivity.DEFAULT_INDEX;
                activity.getClass();
                // A true result suppresses the toast, so a code that the activity handles produces
                // no message here. A false result shows getErrorMsg as it is.
                if (!activity.handleAuthErrorCode(error.getErrorCode())) {
                    ToastUtils.showToast(activity, error.getErrorMsg());
                }
                break;
            }
            default: {
                BaseActivity activity = this.activity;
                ErrorBean error = (ErrorBean) value;
                int defaultIndex = PopularizeActivity.DEFAULT_INDEX;
                activity.getClass();
                if (!activity.handleAuthErrorCode(error.getErrorCode())) {
                    ToastUtils.showToast(activity, error.getErrorMsg());
                }
                break;
            }
        }
    }

    public PopularizeErrorObserver(PopularizeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
