/*
 * Receives the completion of an FFmpegKit session for TtsWorkActivity and passes the handling to
 * the activity's UI thread with runOnUiThread. The mode picks whether a TaskRunnable or an
 * ActionRunnable does that work. Each is built with 3, the activity and the finished session.
 */
package app.listener;

import android.app.Activity;

import app.dispatch.ActionRunnable;
import app.dispatch.TaskRunnable;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

public final class TtsWorkCallback implements com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback {
    public final int mode;
    public final TtsWorkActivity activity;

    @Override
    public void apply(com.arthenica.ffmpegkit.FFmpegSession e) {
        Activity activity = this.activity;
        if (mode == 0) {
            int defaultResult = TtsWorkActivity.defaultResult;

            activity.runOnUiThread(new TaskRunnable(3, activity, e));
        } else {
            int defaultResult = TtsWorkActivity.defaultResult;
            activity.runOnUiThread(new ActionRunnable(3, activity, e));
        }
    }

    public TtsWorkCallback(TtsWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
