/*
 * When a dialog of VoiceMakeFragment is cancelled, hides loading, stops and drops the worker
 * executor, and disposes the request if it is still active.
 */
package app.ui;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final VoiceMakeFragment owner;

    public DialogCancelListener(VoiceMakeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        owner.dismissLoading();
        if (owner.workExecutor != null) {
            // shutdownNow interrupts running tasks and discards queued ones.
            owner.workExecutor.shutdownNow();
            owner.workExecutor = null;
        }
        if (owner.requestDisposable != null && !owner.requestDisposable.isDisposed()) {
            owner.requestDisposable.dispose();
        }
    }
}
