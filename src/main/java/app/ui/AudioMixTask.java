/*
 * Reacts to a finished FFmpeg session for VoiceMakeFragment according to its return code. Mode 0
 * follows background music concatenation: on success with the output present it registers the file
 * with the media scanner, then either fades the looped music or trims it. Any other mode follows
 * the quality step: success posts message 200 to the fragment's handler, while cancel or failure
 * deletes the partial output. Both modes first dismiss loading and toast on cancel or failure.
 */
package app.ui;

import android.os.Message;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import app.util.CommonUtils2;
import app.util.StorageUtils;

public final class AudioMixTask implements Runnable {
    public final VoiceMakeFragment owner;
    public final FFmpegSession task;
    public final String path;

    public AudioMixTask(VoiceMakeFragment fragment, FFmpegSession task, String path, int i) {
        this.mode = i;
        this.owner = fragment;
        this.task = task;
        this.path = path;
    }

    /**
     * Selects which step finished: 0 for background music concatenation, anything else for the
     * quality step.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VoiceMakeFragment fragment = this.owner;
                FFmpegSession task = this.task;
                String path = this.path;

                CommonUtils2.dismissLoading();
                ReturnCode state = task.getReturnCode();
                if (ReturnCode.isSuccess(state)) {
                    // A successful return code is not enough; the output file must also exist, or
                    // a failure toast is shown and no further step runs.
                    if (StorageUtils.fileExists(path)) {
                        StorageUtils.scanMediaFile(fragment.activity, path);
                        if (fragment.loopBgMusic) {
                            String valueOf = String.valueOf(fragment.backgroundDelayTime);
                            // The fade end is (delay + text duration) times loop count. Example:
                            // delay 2, duration 10 and loopCount 3 give 36.
                            String valueOf2 = String.valueOf((fragment.backgroundDelayTime + fragment.textDurationSec) * fragment.loopCount);
                            fragment.fadeBgMusic(fragment.bgMusicPath, fragment.fadeOutBgMusicFile, valueOf, valueOf2, path);
                        } else {
                            fragment.trimBgMusic(path, fragment.cuttingBgMusicFile);
                        }
                    } else {
                        fragment.showToast("背景音乐拼接失败");
                    }
                } else if (ReturnCode.isCancel(state)) {
                    fragment.showToast("已取消");
                } else {
                    fragment.showToast("背景音乐拼接中(较耗时) 失败：" + task.getFailStackTrace());
                }
                return;
            default:
                VoiceMakeFragment fragment2 = this.owner;
                FFmpegSession task2 = this.task;
                String path2 = this.path;

                CommonUtils2.dismissLoading();
                ReturnCode state2 = task2.getReturnCode();

                if (ReturnCode.isSuccess(state2)) {
                    Message message = Message.obtain();
                    message.what = 200;
                    fragment2.messageHandler.sendMessage(message);
                } else if (ReturnCode.isCancel(state2)) {
                    fragment2.showToast("已取消");
                    // A cancelled or failed run may leave a partial file at path2, so it is
                    // removed when present.
                    if (StorageUtils.fileExists(path2)) {
                        StorageUtils.deleteFile(path2);
                    }
                } else {
                    fragment2.showToast("提升音质中 失败：" + task2.getFailStackTrace());
                    if (StorageUtils.fileExists(path2)) {
                        StorageUtils.deleteFile(path2);
                    }
                }
                return;
        }
    }
}
