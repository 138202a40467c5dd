/*
 * Click handler for the word-count dialog. Mode 0 closes the dialog; any other mode validates the
 * typed count, stores the choice and hands it to the write screen, where the count label is
 * updated.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import databinding.ConfirmBinding;
import app.binding.TtsSettingBinding;
import app.ui.CategoryClickListener;
import app.ui.WriteFragment;

public final class NumWordsClickListener implements View.OnClickListener {
    public final int mode;
    public final NumWordsDialog owner;

    public NumWordsClickListener(NumWordsDialog numWordsDialog, int mode) {
        this.mode = mode;
        this.owner = numWordsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                break;
            default:
                NumWordsDialog numWordsDialog = this.owner;
                String strTrim = ((ConfirmBinding) numWordsDialog.binding).etNum.getText().toString().trim();
                // An empty field keeps whatever selectedNum already holds, such as a list pick or
                // the empty automatic choice.
                if (!TextUtils.isEmpty(strTrim)) {
                    // Text that is not a decimal int, such as a value beyond int range, counts
                    // as 0 and shows the message.
                    int value;
                    try {
                        value = Integer.parseInt(strTrim);
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    // The accepted range is 1 to maxWords inclusive. With maxWords 5000, "800" is
                    // stored, while "0" or "6000" shows the limit message and leaves the dialog
                    // open.
                    if (value <= 0 || value > numWordsDialog.maxWords) {
                        numWordsDialog.showToast(String.format(numWordsDialog.getResources().getString(2131755156), Integer.valueOf(numWordsDialog.maxWords)));
                        return;
                    }
                    // Re-formatting the parsed int drops leading zeros, so "0800" is stored as
                    // "800".
                    numWordsDialog.selectedNum = String.valueOf(value);
                }
                numWordsDialog.dismiss();
                NumWordsDialog.OnNumWordsClickListener onNumWordsClickListener = numWordsDialog.numWordsListener;
                if (onNumWordsClickListener != null) {
                    String selected = numWordsDialog.selectedNum;
                    // The listener is cast to CategoryClickListener to reach its WriteFragment
                    // owner.
                    WriteFragment writeFragment = ((CategoryClickListener) onNumWordsClickListener).owner;
                    writeFragment.selectedNumWords = selected;
                    TtsSettingBinding ttsSettingBinding = (TtsSettingBinding) writeFragment.binding;
                    // An empty selection is shown as 自动, the automatic choice, instead of a
                    // number.
                    if (TextUtils.isEmpty(selected)) {
                        str = "自动";
                    } else {
                        str = writeFragment.selectedNumWords;
                    }
                    ttsSettingBinding.tvNumWords.setText(str);
                    break;
                }
                break;
        }
    }
}
