/*
 * Handles two buttons of the translation screen. Mode 0 hides layoutAnswerDesc and records the
 * dismissal under "show_answer_desc". Any other mode opens a WheelPickerFragment, handing it the
 * activity's commonParam in a Bundle under "params" and routing its bottom-button clicks to an
 * ActionDispatcher with code 8 and the activity.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.databinding.TextTranslateBinding;
import app.dialog.WheelPickerFragment;
import app.util.UserPrefs;
import com.elbeza.write.melonai.control.activity.TextTranslateActivity;

public final class TextTranslateLanguageListener implements View.OnClickListener {
    public final int type;
    public final TextTranslateActivity activity;

    public TextTranslateLanguageListener(TextTranslateActivity textTranslateActivity, int i) {
        this.type = i;
        this.activity = textTranslateActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                TextTranslateActivity textTranslateActivity = this.activity;
                int i = TextTranslateActivity.DEFAULT_FLAG;
                ((TextTranslateBinding) textTranslateActivity.binding).layoutAnswerDesc.setVisibility(8);
                // This is the same key TextContinueSubmitListener writes.
                UserPrefs.putBooleanPref(textTranslateActivity.self, "show_answer_desc", false);
                return;
            }
            default: {
                TextTranslateActivity textTranslateActivity2 = this.activity;
                // Nothing opens while commonParam is null or empty, so the picker depends on that
                // value being set first.
                if (!TextUtils.isEmpty(textTranslateActivity2.commonParam)) {
                    String str = textTranslateActivity2.commonParam;
                    WheelPickerFragment wheelPickerFragment = new WheelPickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("params", str);
                    // Arguments are attached before show, so the fragment has "params" when it is
                    // created.
                    wheelPickerFragment.setArguments(bundle);
                    wheelPickerFragment.setOnClickBottomListener(new ActionDispatcher(8, textTranslateActivity2));
                    wheelPickerFragment.show(textTranslateActivity2.getSupportFragmentManager(), "TranslateDialogFragment");
                }
                return;
            }
        }
    }
}
