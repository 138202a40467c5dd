/*
 * Observes results for the template creation screen: kind 0 receives a list, where an empty or
 * null list opens CreateResultActivity with the template inputs and a non-empty list shows
 * SensitiveWordsDialog instead. Any other kind receives a Boolean whose value is ignored and only
 * hides the loading indicator.
 */
package app.listener;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;

import java.util.List;

import app.util.CommonUtils2;
import app.dialog.SensitiveWordsDialog;

public final class CreateDetailsObserver implements Observer {
    public final int kind;
    public final CreateDetailsActivity activity;

    public CreateDetailsObserver(CreateDetailsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CreateDetailsActivity createDetailsActivity = this.activity;
                List list = (List) obj;
                int zeroIndex = CreateDetailsActivity.ZERO_INDEX;
                createDetailsActivity.getClass();
                // A null list counts as empty, so it also leads on to the result screen.
                if (list == null || list.size() <= 0) {
                    // The bundle carries the category name, template summary, formatted input and
                    // domain id; aiType is always "7", and source is a fixed label followed by
                    // catName.
                    Bundle bundle = new Bundle();
                    bundle.putString("title", createDetailsActivity.catName);
                    bundle.putString("template", createDetailsActivity.summaryText);
                    bundle.putString("inputText", createDetailsActivity.formattedText);
                    bundle.putString("aiType", "7");
                    bundle.putString("doMainId", createDetailsActivity.domainId);
                    bundle.putString("source", "模板创作-" + createDetailsActivity.catName);
                    createDetailsActivity.launchActivityWithBundle(CreateResultActivity.class, bundle);
                    return;
                }
                // A non-empty list blocks the handoff, and only the dialog is shown.
                new SensitiveWordsDialog(createDetailsActivity.self).show();
                return;
            default:
                CreateDetailsActivity createDetailsActivity2 = this.activity;
                Boolean bool = (Boolean) obj;
                int zeroIndex2 = CreateDetailsActivity.ZERO_INDEX;
                createDetailsActivity2.getClass();
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
