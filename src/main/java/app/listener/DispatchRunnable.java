/*
 * One `Runnable` serves several small jobs, picked by `kind` and the type that `target` is cast
 * to. Kind 1 deletes `MainActivity`'s cache directory when the path exists and storage permission
 * is held. Kinds 2 and 3 refresh the audio and text import lists. Any other kind cancels each
 * pending file-transcription id on the `FileTranscribeFragment`'s native engine and then empties
 * the list. Kind 0 takes no action.
 */
package app.listener;

import app.ui.FileTranscribeFragment;
import app.ui.ImportAudioFragment;
import app.ui.ImportTxtFragment;
import app.util.AppUtils;
import app.util.StorageUtils;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.MainActivity;

import java.io.File;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the branch in `run()`. `target` must have the type that branch casts to, or `run()`
     * throws `ClassCastException`.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                int defaultCode = LoginActivity.DEFAULT_CODE;
                break;
            case 1:
                final MainActivity activity = (MainActivity) target;
                int defaultTab = MainActivity.TAB_HOME;
                boolean granted = AppUtils.hasStoragePermission(activity.self);
                // The directory is removed only when both checks pass; if either fails, nothing
                // happens.
                if (StorageUtils.fileExists(activity.cachePath) && granted) {
                    StorageUtils.deleteDirectory(new File(activity.cachePath));
                }
                break;
            case 2:
                ((ImportAudioFragment) target).audioAdapter.notifyDataSetChanged();
                break;
            case 3:
                ((ImportTxtFragment) target).adapter.notifyDataSetChanged();
                break;
            default:
                final FileTranscribeFragment fragment = (FileTranscribeFragment) target;
                // Holding the list's monitor makes the cancel loop and `clear()` one step for any
                // other code that synchronizes on the same list.
                synchronized (fragment.pendingIds) {
                    final int count = fragment.pendingIds.size();
                    for (int i = 0; i < count; i++) {
                        final String cancelId = fragment.pendingIds.get(i);
                        fragment.nativeNui.cancelFileTranscriber(cancelId);
                    }
                    // The list is cleared after the loop, so each id is cancelled before it is
                    // dropped and is not cancelled again on a later run.
                    fragment.pendingIds.clear();
                }
        }
    }
}
