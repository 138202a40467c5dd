package app.ui;

import app.dialog.TwoButtonDialog;

/**
 * Delete confirmation for one writing work of the works list: the left button deletes it through
 * the same request as the batch delete; success reloads the list (ActivityLiveDataObserver2).
 */
public final class RecordDeleteConfirmCallback implements TwoButtonDialog.OnDialogButtonListener {
    public final RecordListFragment fragment;
    public final String wkid;

    public RecordDeleteConfirmCallback(RecordListFragment fragment, String wkid) {
        this.fragment = fragment;
        this.wkid = wkid;
    }

    @Override
    public final void onLeftClick() {
        this.fragment.recordViewModel.submitWorks(this.fragment, this.wkid);
    }

    @Override
    public final void onRightClick() {
    }
}
