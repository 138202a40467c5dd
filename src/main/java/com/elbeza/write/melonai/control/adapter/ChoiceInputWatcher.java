/*
 * Keeps the Create button of the details screen in step with the form as the user types into the
 * last item of a ChoiceAdapter. One watcher is built per input with the adapter, that input's
 * position and a tag. It acts only when the edited input is the adapter's last item, its tag is
 * the adapter's selected item, and the adapter has a choice listener. It then stores the text on
 * the owning ChoiceView and rescans the whole form to decide whether the button is enabled. The
 * adapter's listener must be a CallbackDispatcher whose target is a ChoiceView, and that view's
 * click listener must be a CreateDetailsActivity, or the casts throw.
 */
package com.elbeza.write.melonai.control.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.choice.ChoiceView;
import app.choice.KeywordInputView;
import app.choice.NumberInputView;
import app.listener.CallbackDispatcher;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.control.activity.CreateDetailsActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import app.databinding.ActivityCreateDetailsBinding;

public final class ChoiceInputWatcher implements TextWatcher {

    /**
     * Shared adapter whose item count, selectedItem and choiceListener gate every update.
     */
    public final ChoiceAdapter adapter;
    /**
     * Adapter position of this input, compared with the last index so that only the trailing item
     * reacts.
     */
    public final int position;
    /**
     * Must equal adapter.selectedItem for the typed text to count; adapter.selectedItem must be
     * non-null for that comparison.
     */
    public final String tag;

    public ChoiceInputWatcher(ChoiceAdapter adapter, int position, String tag) {
        this.adapter = adapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public void afterTextChanged(Editable s) {
        // For example, with 4 items only position 3 passes, and then only while its tag is the
        // selected one.
        if (position == adapter.getItemCount()-1 && adapter.selectedItem.equals(tag) && adapter.choiceListener != null) {
            String str = s.toString();
            ChoiceView choiceView = (ChoiceView) ((CallbackDispatcher) adapter.choiceListener).target;
            // The raw text becomes the ChoiceView's selected element even when no listener is set.
            choiceView.selectedEle = str;
            // Without a click listener there is no activity to update, so the button is left as it
            // was.
            ChoiceView.OnClickChoiceListener listener = choiceView.choiceClickListener;
            if (listener != null) {
                BaseActivity activity = (CreateDetailsActivity) listener;
                // 所有必填项都已填写时才可点击
                boolean complete = true;
                // Stops at the first unmet field; children of any other view type never block
                // completion.
                for (int i = 0; i < ((ActivityCreateDetailsBinding) activity.binding).choiceContainer.getChildCount(); i++) {
                    View childAt = ((ActivityCreateDetailsBinding) activity.binding).choiceContainer.getChildAt(i);
                    // A ChoiceView is always required, while keyword and number inputs block only
                    // when flagged required and empty.
                    if (childAt instanceof ChoiceView) {
                        if (TextUtils.isEmpty(((ChoiceView) childAt).getSelectedEle())) {
                            complete = false;
                            break;
                        }
                    } else if (childAt instanceof KeywordInputView) {
                        KeywordInputView keywordInputView = (KeywordInputView) childAt;
                        boolean required = keywordInputView.required;
                        String inputEle = keywordInputView.getInputEle();
                        if (required && TextUtils.isEmpty(inputEle)) {
                            complete = false;
                            break;
                        }
                    } else if (childAt instanceof NumberInputView) {
                        NumberInputView numberInputView = (NumberInputView) childAt;
                        boolean required = numberInputView.required;
                        String inputEle = numberInputView.getInputEle();
                        if (required && TextUtils.isEmpty(inputEle)) {
                            complete = false;
                            break;
                        }
                    }
                }
                // Both background and enabled state are set in each branch, so the look always
                // matches whether the button can be pressed.
                if (complete) {
                    ((ActivityCreateDetailsBinding) activity.binding).createButton.setBackgroundResource(R.drawable.shape_bg_btn_enable);
                    ((ActivityCreateDetailsBinding) activity.binding).createButton.setEnabled(true);
                    return;
                }
                ((ActivityCreateDetailsBinding) activity.binding).createButton.setBackgroundResource(R.drawable.shape_bg_btn_disable);
                ((ActivityCreateDetailsBinding) activity.binding).createButton.setEnabled(false);
            }
        }
    }
}
