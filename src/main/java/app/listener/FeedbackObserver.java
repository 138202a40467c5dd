/*
 * Reacts to FeedbackActivity LiveData values, with the branch picked by the type given at
 * construction. Type 0 reads a Boolean and acts on the activity only when it is true. Every other
 * type reads a Boolean and only ends the loading indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import app.util.ToastUtils;

import com.elbeza.write.melonai.control.activity.FeedbackActivity;

public final class FeedbackObserver implements Observer {

    /**
     * Set once in the constructor. 0 selects the toast-and-finish branch and every other value
     * selects the loading branch.
     */
    public final int type;
    public final FeedbackActivity activity;

    public FeedbackObserver(FeedbackActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                FeedbackActivity activity = this.activity;
                // A null value throws NullPointerException when it is unboxed in the if below.
                Boolean result = (Boolean) o;
                final int i = FeedbackActivity.defaultIndex;
                activity.getClass();
                // Only true shows the success toast and closes the screen. False leaves the screen
                // open.
                if (result) {
                    final String string = activity.getResources().getString(2131755451);
                    ToastUtils.showToast(activity, string);
                    activity.removeAndFinish();
                }
                return;
            default:
                // Any other type only dismisses the loading indicator.
                activity = (FeedbackActivity) this.activity;
                // The cast still runs although the value is unused, so a non-Boolean emission
                // throws ClassCastException.
                Boolean result2 = (Boolean) o;
                int i2 = FeedbackActivity.defaultIndex;
                activity.getClass();
                CommonUtils2.dismissLoading();
        }
    }
}
