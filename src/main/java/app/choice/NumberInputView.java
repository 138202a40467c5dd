/*
 * Numeric entry block with a title, subtitle and edit field, inflated into this ConstraintLayout.
 * Its NumberTextWatcher clamps input to maxValue and, when a listener is set, re-checks the form's
 * completeness. getInputEle returns the trimmed text.
 */
package app.choice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elbeza.write.melonai.control.base.BaseActivity;

/**
 * 数字输入
 */
public final class NumberInputView extends ConstraintLayout {
    public String hint;
    /**
     * When true, an empty entry keeps the submit button disabled.
     */
    public boolean required;
    public TextView subtitleView;
    /**
     * Upper bound applied by NumberTextWatcher; the constructor sets it to 0, which means no
     * bound.
     */
    public int maxValue;
    public TextView titleView;
    public EditText inputField;
    public NumberInputView.OnClickNumberListener clickListener;

    public final String getInputEle() {
        return inputField.getText().toString().trim();
    }

    public final void setOnClickNumberListener(OnClickNumberListener onClickNumberListener) {
        clickListener = onClickNumberListener;
    }

    public interface OnClickNumberListener {
    }

    public NumberInputView(BaseActivity baseActivity) {
        super(baseActivity);

        maxValue = 0;
        hint = "";

        View view = LayoutInflater.from(getContext()).inflate(2131427649, this);

        titleView = view.findViewById(2131231713);
        subtitleView = view.findViewById(2131231625);
        LinearLayout linearLayout = view.findViewById(2131231212);
        inputField = view.findViewById(2131231005);

        inputField.addTextChangedListener( new NumberTextWatcher(this));
    }
}
