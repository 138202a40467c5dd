/*
 * Observes a value for the translation screen and closes the loading indicator through
 * CommonUtils2.dismissLoading each time it changes. The mode passed at construction selects a
 * branch, and each branch casts the value to Boolean before closing the indicator.
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

public final class TranslateCompleteObserver implements Observer {
    public final int mode;
    public final TextTranslateActivity activity;

    public TranslateCompleteObserver(TextTranslateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        int i = mode;
        if (i != 0) {
            TextTranslateActivity activity = this.activity;
            // The cast throws ClassCastException for a value that isn't a Boolean, while null
            // passes it.
            Boolean flag = (Boolean) o;
            int code = TextTranslateActivity.DEFAULT_FLAG;
            activity.getClass();
            CommonUtils2.dismissLoading();
        } else {
            TextTranslateActivity activity = this.activity;
            Boolean flag = (Boolean) o;
            int code = TextTranslateActivity.DEFAULT_FLAG;
            activity.getClass();
            CommonUtils2.dismissLoading();
        }
    }
}
