/*
 * `kind` picks a job on a cast target. Kind 0 deletes the `SettingsActivity` directory at
 * `defaultText` when it exists and storage permission is granted. Kind 1 refreshes the local music
 * list. Any other kind cancels each pending transcription id on the `AudioToTextFragment`'s native
 * engine and then empties the list. `CacheClearListener` queues kind 0 on the settings executor.
 */
package app.listener;

import app.ui.AudioToTextFragment;
import app.ui.LocalMusicFragment;
import app.util.AppUtils;
import app.util.StorageUtils;
import com.elbeza.write.melonai.control.activity.SettingsActivity;

import java.io.File;

public final class SettingsTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SettingsTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                int initialValue = SettingsActivity.INITIAL_VALUE;
                final SettingsActivity activity = (SettingsActivity) target;
                boolean granted = AppUtils.hasStoragePermission(activity.self);
                // Deletion needs both an existing path and the permission; if either is missing,
                // nothing happens.
                if (StorageUtils.fileExists(activity.defaultText) && granted) {
                    StorageUtils.deleteDirectory(new File(activity.defaultText));
                }
                break;
            case 1:
                ((LocalMusicFragment) target).musicAdapter.notifyDataSetChanged();
                break;
            default:
                final AudioToTextFragment fragment = (AudioToTextFragment) target;
                // Locking the list keeps the loop and `clear()` from interleaving with other code
                // that synchronizes on it. Clearing last means each id is cancelled once before it
                // is dropped.
                synchronized (fragment.pendingList) {
                    final int count = fragment.pendingList.size();
                    for (int i = 0; i < count; i++) {
                        final String cancelId = fragment.pendingList.get(i);
                        fragment.nativeNui.cancelFileTranscriber(cancelId);
                    }
                    fragment.pendingList.clear();
                }
        }
    }
}
