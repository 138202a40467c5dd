/*
 * Handles the two buttons of the sensitive-word check screen, with the mode given at construction
 * choosing the branch in onClick. Both branches reach the input and option views through the
 * activity's binding, cast to SensitiveCheckBinding. The submit branch writes the entered text,
 * its whitespace-free length and the chosen library list onto the activity, then hands the text
 * and the list to SensitiveResultActivity in a Bundle.
 */
package app.listener;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.R;
import app.util.ToastUtils;
import app.util.AppUtils;
import com.elbeza.write.melonai.control.activity.SensitiveCheckActivity;
import com.elbeza.write.melonai.control.activity.SensitiveResultActivity;
import app.binding.SensitiveCheckBinding;

/**
 * Click handler for the sensitive-word check screen: mode 0 pastes the clipboard text,
 * any other mode validates the input and opens the result screen.
 */
public final class SensitiveCheckSubmitListener implements View.OnClickListener {
    public final int mode;
    public final SensitiveCheckActivity activity;

    public SensitiveCheckSubmitListener(SensitiveCheckActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                SensitiveCheckActivity activity = this.activity;
                int unusedCount = SensitiveCheckActivity.POSITION_FIRST;
                String clipboardText = AppUtils.getClipboardText(activity.self);
                // Non-empty clipboard text replaces the whole input and the cursor moves to its
                // end; a null or empty clipboard leaves the field as it is, and break then ends
                // onClick just as the return does.
                if (TextUtils.isEmpty(clipboardText))
                    break;
                ((SensitiveCheckBinding) activity.binding).inputEdit.setText(clipboardText);
                ((SensitiveCheckBinding) activity.binding).inputEdit.setSelection(((SensitiveCheckBinding) activity.binding).inputEdit.getText().length());
                return;
            }
            default: {
                SensitiveCheckActivity activity = this.activity;
                int unusedCount = SensitiveCheckActivity.POSITION_FIRST;
                activity.checkText = ((SensitiveCheckBinding) activity.binding).inputEdit.getText().toString();
                if (TextUtils.isEmpty(activity.checkText)) {
                    ToastUtils.showToast(activity, "请输入需要检测的文案");
                    return;
                }
                // The limit applies to the length after AppUtils.removeWhitespace, not to the raw
                // text; since the test is <=, a count of exactly 5000 passes and 5001 is refused.
                activity.textLength = AppUtils.removeWhitespace(activity.checkText).length();
                if (activity.textLength <= 5000) {
                    // At least one library must be selected, so one of the three checks below
                    // always sets resultText before it is sent.
                    if (!(((SensitiveCheckBinding) activity.binding).firstLibraryOption).isSelected()
                            && !(((SensitiveCheckBinding) activity.binding).secondLibraryOption).isSelected()) {
                        ToastUtils.showToast(activity, "请选择检测词库");
                        return;
                    }
                    // Selected word libraries are sent as a comma-separated type list
                    if ((((SensitiveCheckBinding) activity.binding).firstLibraryOption).isSelected()
                            && (((SensitiveCheckBinding) activity.binding).secondLibraryOption).isSelected()) {
                        activity.resultText = "0,1";
                    } else if ((((SensitiveCheckBinding) activity.binding).firstLibraryOption).isSelected()) {
                        activity.resultText = "0";
                    } else if ((((SensitiveCheckBinding) activity.binding).secondLibraryOption).isSelected()) {
                        activity.resultText = "1";
                    }
                    // The result screen gets the text under "text" and the library list under
                    // "type", while checkText and resultText keep the same values on the activity.
                    Bundle bundle = new Bundle();
                    bundle.putString("text", activity.checkText);
                    bundle.putString("type", activity.resultText);
                    activity.launchActivityWithBundle(SensitiveResultActivity.class, bundle);
                    return;
                }
                // Reached only when the counted length is over 5000; that limit is formatted into
                // the R.string.char_tip template.
                ToastUtils.showToast(activity, String.format(activity.getResources().getString(R.string.char_tip), 5000));
                return;
            }
        }
    }
}
