/*
 * Observes two list results for the translation screen, selected by kind. Kind 0 caches a
 * non-empty list as JSON, both on the activity and under the preference key common_param_3. Any
 * other kind checks whether its list is empty. If it is, CreateResultActivity opens with
 * pendingText; if not, a SensitiveWordsDialog is shown.
 */
package app.listener;

import android.os.Bundle;

import app.dialog.SensitiveWordsDialog;
import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.control.activity.CreateResultActivity;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

import java.util.List;

public final class TextTranslateObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final TextTranslateActivity activity;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                TextTranslateActivity activity = this.activity;
                List response = (List) value;
                int defaultFlag = TextTranslateActivity.DEFAULT_FLAG;
                activity.getClass();
                // A null or empty list leaves the previous commonParam and the stored preference
                // untouched.
                if (response != null && response.size() > 0) {
                    activity.commonParam = new Gson().toJson(response);
                    // The field and the preference receive the same JSON string, so a later read
                    // from either one returns the same value.
                    UserPrefs.putStringPref(activity.self, "common_param_3", activity.commonParam);
                }
                break;
            }
            default: {
                TextTranslateActivity activity = this.activity;
                List response = (List) value;
                int defaultFlag = TextTranslateActivity.DEFAULT_FLAG;
                activity.getClass();
                // A null or empty list opens CreateResultActivity, with pendingText passed as both
                // template and input. A non-empty list only shows a SensitiveWordsDialog.
                if (response == null || response.size() <= 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "智能翻译");
                    bundle.putString("template", activity.pendingText);
                    bundle.putString("inputText", activity.pendingText);
                    // aiType and doMainId are fixed for this screen, and source passes sourceText
                    // along with the input.
                    bundle.putString("aiType", "7");
                    bundle.putString("doMainId", "000013");
                    bundle.putString("source", activity.sourceText);
                    activity.launchActivityWithBundle(CreateResultActivity.class, bundle);
                } else {
                    new SensitiveWordsDialog(activity.self).show();
                }
                break;
            }
        }
    }

    public TextTranslateObserver(TextTranslateActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
