/*
 * Completion callback for FFmpeg sessions started by VoiceMakeFragment. It hands the finished
 * session and a stored text to work that runs on the UI thread.
 */
package app.ui;

import app.base.PermissionFragment;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

public final class OperationResultCallback implements FFmpegSessionCompleteCallback {
    public final int type;
    public final VoiceMakeFragment owner;

    public final String text;

    public OperationResultCallback(VoiceMakeFragment voiceMakeFragment, String str, int i2) {
        this.type = i2;
        this.owner = voiceMakeFragment;
        this.text = str;
    }

    @Override
    public final void apply(FFmpegSession task) {
        // Type 0 posts a DispatchRunnable and any other type posts an AudioMixTask, each given the
        // session and the text. runOnUiThread moves this follow-up onto the main thread, because
        // FFmpegKit may call completion callbacks on a worker thread.
        switch (this.type) {
            case 0:
                PermissionFragment permissionFragment = this.owner;
                String str = this.text;
                permissionFragment.activity.runOnUiThread(new DispatchRunnable(permissionFragment, task, str, 0));
                return;
            default:
                VoiceMakeFragment voiceMakeFragment = this.owner;
                String str2 = this.text;
                voiceMakeFragment.activity.runOnUiThread(new AudioMixTask(voiceMakeFragment, task, str2, 0));
                return;
        }
    }
}
