/*
 * Reports translation errors to the user: each value delivered to onChanged is cast to ErrorBean,
 * and its message is shown through ToastUtils with the activity as context.
 */
package app.listener;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

import app.util.ToastUtils;

/**
 * Shows the error message from an ErrorBean as a toast.
 */
public final class TranslateErrorObserver implements Observer {
    /**
     * Set once in the constructor and read only by the switch in onChanged.
     */
    public final int kind;
    public final TextTranslateActivity activity;

    /**
     * Takes the activity first and the kind second.
     */
    public TranslateErrorObserver(TextTranslateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both kinds show the same toast, so kind only tells the registrations apart.
        switch (this.kind) {
            case 0:
                TextTranslateActivity textTranslateActivity = this.activity;
                // A value of another type throws ClassCastException, and a null value fails on the
                // getErrorMsg call.
                ErrorBean errorBean = (ErrorBean) obj;
                int defaultFlag = TextTranslateActivity.DEFAULT_FLAG;
                textTranslateActivity.getClass();
                ToastUtils.showToast(textTranslateActivity, errorBean.getErrorMsg());
                return;
            default:
                TextTranslateActivity textTranslateActivity2 = this.activity;
                ErrorBean errorBean2 = (ErrorBean) obj;
                int defaultFlag2 = TextTranslateActivity.DEFAULT_FLAG;
                textTranslateActivity2.getClass();
                ToastUtils.showToast(textTranslateActivity2, errorBean2.getErrorMsg());
                return;
        }
    }
}
