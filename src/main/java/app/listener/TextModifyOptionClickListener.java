/*
 * Handles option clicks on the text rewrite screen by type. Type 0 hides the answer description
 * and stores "show_answer_desc" as false. Type 1 selects option "1" and any other type selects
 * "4", each by setting selectedType and then passing the same value to updateSelection.
 */
package app.listener;

import android.view.View;

import com.elbeza.write.melonai.control.activity.TextModifyActivity;

import app.databinding.TextModifyBinding;
import app.util.UserPrefs;

public final class TextModifyOptionClickListener implements View.OnClickListener {
    public final int type;
    public final TextModifyActivity activity;

    @Override
    public final void onClick(View v) {
        int currentType = this.type;
        if (currentType == 0) {
            TextModifyActivity textModifyActivity = this.activity;
            int defaultIndex = TextModifyActivity.DEFAULT_INDEX;
            ((TextModifyBinding) textModifyActivity.binding).answerDescLayout.setVisibility(8);
            UserPrefs.putBooleanPref(this.activity.self, "show_answer_desc", false);
            return;
        }
        if (currentType == 1) {
            this.activity.selectedType = "1";
            this.activity.updateSelection("1");
        } else {
            this.activity.selectedType = "4";
            this.activity.updateSelection("4");
        }
    }

    public TextModifyOptionClickListener(TextModifyActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
