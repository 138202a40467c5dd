/*
 * Clears the text-compare screen: both input fields and both result texts are emptied and the
 * result layout is hidden. Each instance keeps a fixed kind and the activity it works on, so one
 * class serves both the direct clear and the confirmed clear. On the confirmed path the dialog
 * gets a TextCompareClearListener of kind 1 for the same activity, and the clearing is left to
 * that listener.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import com.elbeza.write.melonai.control.activity.TextCompareActivity;

import app.binding.CompareBinding;
import app.dialog.ConfirmDialog;

/**
 * Kind 0 asks for confirmation before clearing; any other kind clears at once.
 */
public final class CompareClickListener implements View.OnClickListener {
    public final int kind;
    public final TextCompareActivity activity;

    public CompareClickListener(TextCompareActivity textCompareActivity, int kind) {
        this.kind = kind;
        this.activity = textCompareActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            TextCompareActivity textCompareActivity = this.activity;
            int maxWords = TextCompareActivity.DEFAULT_COUNT;
            ((CompareBinding) textCompareActivity.binding).etOriginal.setText("");
            ((CompareBinding) textCompareActivity.binding).etCompare.setText("");
            ((CompareBinding) textCompareActivity.binding).tvOriginalResult.setText("");
            ((CompareBinding) textCompareActivity.binding).tvCompareResult.setText("");
            ((CompareBinding) textCompareActivity.binding).layoutResult.setVisibility(8);
            return;
        }
        TextCompareActivity textCompareActivity2 = this.activity;
        int maxWords2 = TextCompareActivity.DEFAULT_COUNT;
        // With empty original text no dialog is shown and nothing is cleared.
        if (!TextUtils.isEmpty(((CompareBinding) textCompareActivity2.binding).etOriginal.getText().toString())) {
            ConfirmDialog confirmDialog = new ConfirmDialog(textCompareActivity2.self);
            confirmDialog.titleText = "提示";
            confirmDialog.messageText = "确定清空内容？";
            confirmDialog.setOnClickBottomListener(new TextCompareClearListener(textCompareActivity2, 1));
            confirmDialog.show();
        }
    }
}
