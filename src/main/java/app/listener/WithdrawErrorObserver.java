/*
 * Routes each ErrorBean from WithdrawActivity's LiveData to one of two outcomes. The activity's
 * handleAuthErrorCode gets the error code first, and a toast shows the server message only when
 * that call returns false.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.WithdrawActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.util.ToastUtils;

/**
 * Error observer for WithdrawActivity; both types handle an ErrorBean the same way.
 */
public final class WithdrawErrorObserver implements Observer {
    public final int type;
    public final WithdrawActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                BaseActivity baseActivity = this.activity;
                // The cast expects an ErrorBean value; a null value throws NullPointerException at
                // getErrorCode.
                ErrorBean bean = (ErrorBean) value;
                int initialZero = WithdrawActivity.INITIAL_ZERO;
                // Auth error codes are left to the activity, and only other errors are toasted
                // with the server message.
                if (!baseActivity.handleAuthErrorCode(bean.getErrorCode())) {
                    ToastUtils.showToast(baseActivity, bean.getErrorMsg());
                }
                return;
            }
            // Every type other than 0 lands here, with the same steps as case 0.
            default: {
                BaseActivity baseActivity = this.activity;
                ErrorBean bean = (ErrorBean) value;
                int initialZero = WithdrawActivity.INITIAL_ZERO;
                if (!baseActivity.handleAuthErrorCode(bean.getErrorCode())) {
                    ToastUtils.showToast(baseActivity, bean.getErrorMsg());
                }
                return;
            }
        }
    }

    /**
     * Only type 0 selects the first branch; negative or larger values all fall to default.
     */
    public WithdrawErrorObserver(WithdrawActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
