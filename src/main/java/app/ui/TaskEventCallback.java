/*
 * Acts as an FFmpegKit session-complete callback for DubListFragment and moves handling of the
 * finished session onto the UI thread through the fragment's activity. The mode picks which
 * runnable gets the session: a TaskRunnable with code 7, or an ActionRunnable with code 6.
 */
package app.ui;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import app.dispatch.ActionRunnable;
import app.dispatch.TaskRunnable;

/**
 * Forwards audio task events of DubListFragment to the UI thread.
 */
public final class TaskEventCallback implements FFmpegSessionCompleteCallback {

    /**
     * 0 = handled by TaskRunnable, otherwise = handled by ActionRunnable
     */
    public final int mode;
    public final DubListFragment owner;

    public TaskEventCallback(DubListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void apply(FFmpegSession audioTask) {
        switch (mode) {
            case 0:
                DubListFragment ownerFragment = owner;
                // Handling is posted through runOnUiThread, so the runnable can touch views
                // whatever thread calls apply.
                ownerFragment.activity.runOnUiThread(new TaskRunnable(7, ownerFragment, audioTask));
                return;
            default:
                DubListFragment ownerFragment2 = owner;
                ownerFragment2.activity.runOnUiThread(new ActionRunnable(6, ownerFragment2, audioTask));
                return;
        }
    }
}
