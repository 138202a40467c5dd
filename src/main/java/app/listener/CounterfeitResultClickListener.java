/*
 * Handles the two buttons of the counterfeit result screen, chosen by type. Type 0 closes the
 * activity through removeAndFinish, and any other type opens a title dialog for saving the
 * generated text through the activity's optimized fragment.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.control.activity.CounterfeitResultActivity;

import app.binding.CounterfeitBinding;
import app.dialog.ArticleTitleInputFragment;
import app.ui.TextSaveCallback;
import app.ui.OptimizedTextFragment;
import app.util.AppUtils;

public final class CounterfeitResultClickListener implements View.OnClickListener {
    public final int type;
    public final CounterfeitResultActivity activity;

    @Override
    public final void onClick(View v) {
        if (this.type != 0) {
            OptimizedTextFragment writingFragment = this.activity.optimizedFragment;
            // If the optimized fragment has not been created yet, the click does nothing.
            if (writingFragment != null) {
                // The result view's current text is copied into exportType on every click, so what
                // gets saved matches what is on screen.
                writingFragment.exportType = ((CounterfeitBinding) writingFragment.binding).resultText.getText().toString();
                if (TextUtils.isEmpty(writingFragment.exportType)) {
                    writingFragment.showToast("创作结果为空");
                    return;
                }
                // The suggested title is the result text with symbols and tabs removed, cut to at
                // most 12 characters; for example, a cleaned result of 30 characters keeps only
                // its first 12.
                writingFragment.wkName = AppUtils.removeSymbolsAndTabs(writingFragment.exportType);
                if (writingFragment.wkName.length() > 12) {
                    writingFragment.wkName = writingFragment.wkName.substring(0, 12);
                }
                ArticleTitleInputFragment fragment = ArticleTitleInputFragment.newInstance(writingFragment.wkName);
                // TextSaveCallback wraps the fragment so the dialog's bottom button acts on it.
                fragment.setOnClickBottomListener(new TextSaveCallback(writingFragment));
                fragment.show(writingFragment.getChildFragmentManager(), "ExtractDialogFragment");
                return;
            }
            return;
        }
        CounterfeitResultActivity counterfeitResultActivity = this.activity;
        int defaultCode = CounterfeitResultActivity.DEFAULT_CODE;
        counterfeitResultActivity.removeAndFinish();
    }

    public CounterfeitResultClickListener(CounterfeitResultActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
