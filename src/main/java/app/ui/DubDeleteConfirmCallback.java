/*
 * Confirmation callback for one DubListFragment entry. The left button stops playback and then
 * asks the fragment's view model to update the works record named by musicName; the right button
 * does nothing.
 */
package app.ui;

import app.dialog.TwoButtonDialog;

public final class DubDeleteConfirmCallback implements TwoButtonDialog.OnDialogButtonListener {

    public final DubListFragment fragment;
    public final String musicName;

    public DubDeleteConfirmCallback(DubListFragment audioExportFragment, String musicName) {
        this.fragment = audioExportFragment;
        this.musicName = musicName;
    }

    @Override
    public final void onLeftClick() {
        DubListFragment host = fragment;
        host.stopPlayback();
        host.viewModel.updateWorks(host, this.musicName, "", "0", "");
    }

    @Override
    public final void onRightClick() {
    }
}
