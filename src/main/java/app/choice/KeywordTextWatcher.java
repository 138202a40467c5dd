/*
 * Reacts to each edit in a KeywordInputView. It first cuts the text back to the view's maxLength
 * and refreshes the current/max counter. Then, if a listener is registered, it walks every child
 * of the activity's field container to decide whether the submit button is enabled. The listener
 * has to be the CreateDetailsActivity that holds the binding, because it is cast to that type.
 */
package app.choice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;

import app.databinding.ActivityCreateDetailsBinding;

public final class KeywordTextWatcher implements TextWatcher {
    public final KeywordInputView keywordView;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {

        int length = editable.length();
        int i = keywordView.maxLength;
        // A maxLength of zero or less means no limit, so there is no truncation and the counter is
        // left untouched.
        if (i > 0) {
            if (length > i) {
                // Setting text here fires this watcher again, but the second pass finds the length
                // equal to maxLength and does not truncate, so the recursion stops after one
                // level. For example, with maxLength 10, an 11-character paste keeps the first 10
                // characters and puts the cursor at 10.
                keywordView.inputField.setText(editable.toString().substring(0, keywordView.maxLength));
                KeywordInputView keywordInputView2 = keywordView;
                keywordInputView2.inputField.setSelection(keywordInputView2.maxLength);
            }
            // Reads the length from the field after any truncation, so the counter never shows
            // more than maxLength, for example 10/10.
            keywordView.counterView.setText(keywordView.inputField.getText().length() + "/" + keywordView.maxLength);
        }

        KeywordInputView.OnClickKeywordListener onClickKeywordListener = keywordView.clickListener;
        if (onClickKeywordListener != null) {
            KeywordInputView.OnClickKeywordListener onClickKeywordListener2 = onClickKeywordListener;
            CreateDetailsActivity createDetailsActivity = (CreateDetailsActivity) onClickKeywordListener2;

            boolean z = true;
            int i2 = 0;

            // Stops at the first incomplete field. A ChoiceView always needs a selection, while a
            // text field only counts when its required flag is true, and children of other types
            // are ignored.
            while (true) {
                if (i2 >= ((ActivityCreateDetailsBinding) createDetailsActivity.binding).fieldContainer.getChildCount()) {
                    break;
                }

                View childAt = ((ActivityCreateDetailsBinding) createDetailsActivity.binding).fieldContainer.getChildAt(i2);
                if (childAt instanceof ChoiceView) {
                    ChoiceView choiceView = (ChoiceView) childAt;
                    if (TextUtils.isEmpty(choiceView.getSelectedEle())) {
                        z = false;
                        break;
                    }

                } else if (childAt instanceof KeywordInputView) {
                    KeywordInputView keywordInputView3 = (KeywordInputView) childAt;

                    boolean z2 = keywordInputView3.required;
                    String inEle = keywordInputView3.getInputEle();

                    String input2 = inEle;
                    if (z2 && TextUtils.isEmpty(input2)) {
                        z = false;
                        break;
                    }

                } else if (childAt instanceof NumberInputView) {
                    NumberInputView numberInputView = (NumberInputView) childAt;

                    boolean input3 = numberInputView.required;

                    String inEle2 = numberInputView.getInputEle();

                    String input = inEle2;

                    if (input3 && TextUtils.isEmpty(input)) {
                        z = false;
                        break;
                    }
                }
                i2++;
            }

            // Both branches set the background and the enabled state together, so the button's
            // look always matches whether it can be pressed.
            if (z) {
                ((ActivityCreateDetailsBinding) createDetailsActivity.binding).submitButton.setBackgroundResource(2131165455);
                ((ActivityCreateDetailsBinding) createDetailsActivity.binding).submitButton.setEnabled(true);
                return;
            }

            ((ActivityCreateDetailsBinding) createDetailsActivity.binding).submitButton.setBackgroundResource(2131165426);
            ((ActivityCreateDetailsBinding) createDetailsActivity.binding).submitButton.setEnabled(false);

        }

    }

    public KeywordTextWatcher(KeywordInputView keywordInputView) {
        super();
        keywordView = keywordInputView;
    }
}
