/*
 * Routes three clicks on the text-polish screen by mode: 0 hides the description panel and records
 * that in preferences, 1 selects polish type "1", and any other value selects type "4".
 */
package app.listener;

import android.view.View;

import com.elbeza.write.melonai.control.activity.TextPolishActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.binding.TextPolishBinding;
import app.util.UserPrefs;

public final class TextPolishSwitchListener implements View.OnClickListener {
    public final int mode;
    public final TextPolishActivity activity;

    public TextPolishSwitchListener(TextPolishActivity textPolishActivity, int i) {
        this.mode = i;
        this.activity = textPolishActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BaseActivity textPolishActivity = this.activity;
                int i = TextPolishActivity.DEFAULT_INDEX;
                ((TextPolishBinding) textPolishActivity.binding).descLayout.setVisibility(8);
                // Visibility 8 is View.GONE, so the panel stops taking layout space; the stored
                // false uses the same show_answer_desc key that TextAbstractClickListener writes.
                UserPrefs.putBooleanPref(textPolishActivity.self, "show_answer_desc", false);
                return;
            case 1:
                TextPolishActivity textPolishActivity2 = this.activity;
                // Mode 1 and the default differ only in the code they use; both write selectedType
                // before calling updateSelection with the same value.
                textPolishActivity2.selectedType = "1";
                textPolishActivity2.updateSelection("1");
                return;
            default:
                TextPolishActivity textPolishActivity3 = this.activity;
                textPolishActivity3.selectedType = "4";
                textPolishActivity3.updateSelection("4");
                return;
        }
    }
}
