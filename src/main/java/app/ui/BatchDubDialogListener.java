/*
 * Handles the two choices of a more-actions sheet opened from DubListFragment. The first choice
 * opens a two-button confirmation dialog, and its buttons are answered by a
 * DubDeleteConfirmCallback bound to the same fragment and filePath. The second choice starts
 * BatchDubActivity.
 */
package app.ui;

import com.elbeza.write.melonai.control.activity.BatchDubActivity;

import app.dialog.MoreActionSheet;
import app.dialog.TwoButtonDialog;

/**
 * 批量配音对话框回调
 */
public final class BatchDubDialogListener implements MoreActionSheet.MoreClickListener {
    public final DubListFragment fragment;
    public final String filePath;

    public BatchDubDialogListener(DubListFragment fragment, String filePath) {
        this.fragment = fragment;
        this.filePath = filePath;
    }

    /**
     * The file path captured at construction is passed on to DubDeleteConfirmCallback; nothing further
     * happens until a dialog button is pressed.
     */
    @Override
    public void onFirstAction() {
        DubListFragment fragment = this.fragment;
        String value = filePath;
        // The dialog is built on the fragment's activity and takes all three texts from the
        // fragment's resources. Its click listener is attached before show(), so a button pressed
        // right away still reaches the callback.
        TwoButtonDialog dialog = new TwoButtonDialog(fragment.activity);
        dialog.titleText = fragment.getResources().getString(2131755433);
        dialog.rightButtonText = fragment.getResources().getString(2131755119);
        dialog.leftButtonText = fragment.getResources().getString(2131755432);
        dialog.setOnClickBottomListener(new DubDeleteConfirmCallback(fragment, value));
        dialog.show();
    }

    @Override
    public void onSecondAction() {
        fragment.startActivity(BatchDubActivity.class);
    }
}
