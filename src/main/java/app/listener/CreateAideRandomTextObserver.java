/*
 * Applies LiveData results for the random-description feature of CreateAideActivity. Mode 0 takes
 * a RandomTextResponse and writes its text into the description input. Any other mode takes an
 * ErrorBean and shows its message as a toast.
 */
package app.listener;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.RandomTextResponse;
import com.elbeza.write.melonai.control.activity.CreateAideActivity;

import app.binding.ActivityCreateAideBinding;
import app.util.ToastUtils;

public final class CreateAideRandomTextObserver implements Observer {
    public final int mode;
    public final CreateAideActivity activity;

    public CreateAideRandomTextObserver(CreateAideActivity createAideActivity, int i) {
        this.mode = i;
        this.activity = createAideActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                CreateAideActivity activity = this.activity;
                RandomTextResponse randomTextResponse = (RandomTextResponse) obj;
                int i = CreateAideActivity.ZERO_INDEX;
                activity.getClass();
                // A null response is dropped silently with no toast, unlike a response whose text
                // is empty.
                if (randomTextResponse != null) {
                    String desctext = randomTextResponse.getDesctext();
                    if (!TextUtils.isEmpty(desctext)) {
                        ((ActivityCreateAideBinding) activity.binding).descriptionInput.setText(desctext);
                        EditText editText = ((ActivityCreateAideBinding) activity.binding).descriptionInput;
                        // Moving the selection to the text length puts the cursor after the
                        // inserted text, so typing continues at the end; for a 12-character result
                        // the cursor lands at index 12.
                        editText.setSelection(editText.getText().length());
                        return;
                    }
                    // Reached when desctext is null or "", since TextUtils.isEmpty covers both;
                    // the input keeps its previous content.
                    ToastUtils.showToast(activity, activity.getResources().getString(R.string.create_aide_random_desc_tips));
                    return;
                }
                return;
            default:
                CreateAideActivity activity2 = this.activity;
                ErrorBean errorBean = (ErrorBean) obj;
                int i2 = CreateAideActivity.ZERO_INDEX;
                activity2.getClass();
                ToastUtils.showToast(activity2, errorBean.getErrorMsg());
                return;
        }
    }
}
