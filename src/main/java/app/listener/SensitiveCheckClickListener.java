/*
 * The action is fixed by the type passed at construction. The clear itself is left to a
 * SensitiveClearListener attached to a ConfirmDialog, so nothing is removed until that dialog
 * calls back.
 */
package app.listener;

import android.text.TextUtils;
import android.view.View;

import app.dialog.ConfirmDialog;

import com.elbeza.write.melonai.control.activity.SensitiveCheckActivity;

/**
 * Serves two controls of SensitiveCheckActivity. Type 0 asks before clearing the input, and any
 * other type value toggles the selected state of binding.secondCheckIcon.
 */
public final class SensitiveCheckClickListener implements View.OnClickListener {

    public final int type;
    public final SensitiveCheckActivity activity;

    public SensitiveCheckClickListener(SensitiveCheckActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                int i = SensitiveCheckActivity.POSITION_FIRST;
                // When the input is already empty, no dialog is shown and the click does nothing.
                if (!TextUtils.isEmpty(activity.binding.contentEdit.getText().toString())) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity.self);
                    confirmDialog.titleText = "提示";
                    confirmDialog.messageText = "确定清空内容？";
                    // The dialog's button callback is bound to the same activity, which is where
                    // the input gets cleared.
                    confirmDialog.setOnClickBottomListener(new SensitiveClearListener(activity));
                    confirmDialog.show();
                }
            }
            break;
            default: {
                int i = SensitiveCheckActivity.POSITION_FIRST;
                // The two branches amount to setSelected(!isSelected); the click view v is not
                // used.
                boolean isSelected = activity.binding.secondCheckIcon.isSelected();
                if (isSelected) {
                    activity.binding.secondCheckIcon.setSelected(false);
                } else {
                    activity.binding.secondCheckIcon.setSelected(true);
                }
            }
            break;
        }
    }
}
