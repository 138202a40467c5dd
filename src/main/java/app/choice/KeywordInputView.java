/*
 * Text-entry block with a title, subtitle, edit field and length counter, inflated into this
 * ConstraintLayout. A KeywordTextWatcher attached in the constructor enforces maxLength, updates
 * the counter and, when a listener is set, re-checks the whole form. getInputEle returns the
 * trimmed text, so input made only of spaces reads as empty.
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
 * 关键词输入
 */
public final class KeywordInputView extends ConstraintLayout {
    public TextView counterView;

    public String initialValue = "";
    /**
     * Zero or less turns off both truncation and the counter text.
     */
    public int maxLength;
    /**
     * When true, an empty trimmed value keeps the form's submit button disabled in the watchers'
     * checks.
     */
    public boolean required;
    public TextView subtitleView;
    public EditText inputField;
    public TextView titleView;
    public OnClickKeywordListener clickListener;

    public final String getInputEle() {
        return inputField.getText().toString().trim();
    }

    public final void setOnClickKeywordListener(OnClickKeywordListener onClickKeywordListener) {
        clickListener = onClickKeywordListener;
    }

    public interface OnClickKeywordListener {
    }

    public KeywordInputView(BaseActivity baseActivity) {
        super(baseActivity);

        View view = LayoutInflater.from(getContext()).inflate(2131427648, this);

        titleView = view.findViewById(2131231713);
        subtitleView = view.findViewById(2131231625);
        LinearLayout linearLayout = view.findViewById(2131231212);
        inputField = view.findViewById(2131231005);
        counterView = view.findViewById(2131231624);
        inputField.addTextChangedListener( new KeywordTextWatcher(this));
    }
}
