/*
 * After each edit of a NumberInputView, caps the number at the view's maxValue. Then, if a
 * listener is set, it checks every field in the CreateDetailsActivity container and enables or
 * disables the submit button to match. The check is the same one KeywordTextWatcher runs, so an
 * edit of either kind leaves the button in the state the whole form warrants.
 */
package app.choice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;

import app.databinding.ActivityCreateDetailsBinding;

public final class NumberTextWatcher implements TextWatcher {
    public final NumberInputView numberView;
    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text skips clamping but still runs the completeness check below, so clearing a
        // required field disables the button.
        if (!TextUtils.isEmpty(editable.toString())) {
            // Text that is not a decimal int, such as a value beyond int range, counts as 0.
            int number;
            try {
                number = Integer.parseInt(editable.toString());
            } catch (NumberFormatException e) {
                number = 0;
            }
            NumberInputView numberInputView = numberView;
            int maxValue = numberInputView.maxValue;
            // For example, with maxValue 100, typing 250 replaces the text with 100 and moves the
            // cursor to the end. Setting the text triggers this watcher again, and 100 is not
            // above the bound, so the recursion stops there.
            if (maxValue > 0 && number > maxValue) {
                numberInputView.inputField.setText(String.valueOf(maxValue));
                EditText editText = numberView.inputField;
                editText.setSelection(editText.getText().length());
            }
        }
        NumberInputView.OnClickNumberListener onClickNumberListener = numberView.clickListener;
        if (onClickNumberListener != null) {
            NumberInputView.OnClickNumberListener callback = onClickNumberListener;

            CreateDetailsActivity activity = (CreateDetailsActivity) callback;
            boolean allComplete = true;
            // A break only ends the scan once an incomplete field is found, and the button is set
            // below either way.
            for (int index = 0; index < ((ActivityCreateDetailsBinding) activity.binding).fieldContainer.getChildCount(); index++) {
                View child = ((ActivityCreateDetailsBinding) activity.binding).fieldContainer.getChildAt(index);

                if (child instanceof ChoiceView) {
                    if (TextUtils.isEmpty(((ChoiceView) child).getSelectedEle())) {
                        allComplete = false;
                        break;
                    }
                } else if (child instanceof KeywordInputView) {
                    KeywordInputView keywordInput = (KeywordInputView) child;
                    boolean required = keywordInput.required;
                    String text = keywordInput.getInputEle();
                    if (required && TextUtils.isEmpty(text)) {
                        allComplete = false;
                        break;
                    }
                } else if (child instanceof NumberInputView) {
                    NumberInputView numberInput = (NumberInputView) child;
                    boolean required = numberInput.required;
                    String text = numberInput.getInputEle();
                    if (required && TextUtils.isEmpty(text)) {
                        allComplete = false;
                        break;
                    }
                }
            }
            if (allComplete) {
                ((ActivityCreateDetailsBinding) activity.binding).submitButton.setBackgroundResource(2131165455);
                ((ActivityCreateDetailsBinding) activity.binding).submitButton.setEnabled(true);
            } else {
                ((ActivityCreateDetailsBinding) activity.binding).submitButton.setBackgroundResource(2131165426);
                ((ActivityCreateDetailsBinding) activity.binding).submitButton.setEnabled(false);
            }
        }
    }

    public NumberTextWatcher(NumberInputView numberInputView) {
        numberView = numberInputView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
