/*
 * Acts on the result of an FFmpegKit session for VoiceMakeFragment. Both branches hide the loading
 * indicator and read the session's return code. On cancel they show a toast, and on failure they
 * show a toast that carries the session's stack trace. taskType 0 treats the session as having
 * produced the file at host.uploadPath. Any other value reports success to host.messageHandler as
 * message code 200.
 */
package app.ui;

import android.os.Message;

import app.util.StorageUtils;

public final class AudioTaskRunnable implements Runnable {

    public final int taskType;
    public final VoiceMakeFragment fragment;
    public final com.arthenica.ffmpegkit.FFmpegSession task;
    public AudioTaskRunnable(VoiceMakeFragment writeAudioFragment,
                               com.arthenica.ffmpegkit.FFmpegSession task, int taskType) {
        this.taskType = taskType;
        this.fragment = writeAudioFragment;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                VoiceMakeFragment host = fragment;
                com.arthenica.ffmpegkit.FFmpegSession task = this.task;
                app.util.CommonUtils2.dismissLoading();
                com.arthenica.ffmpegkit.ReturnCode state = task.getReturnCode();
                if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(state)) {
                    // A successful return code is not enough on its own: the output file must
                    // exist at uploadPath before it is scanned into the media store and then
                    // played or uploaded.
                    if (StorageUtils.fileExists(host.uploadPath)){
                        host.showToast("音频合成成功");
                        StorageUtils.scanMediaFile(host.activity, host.uploadPath);
                        // outputMode 0 plays the file and 1 uploads it; any other value stops
                        // after the success toast and the media scan.
                        if (host.outputMode == 0) {
                            host.playAudio(host.uploadPath);
                        } else if (host.outputMode == 1) {
                            host.uploadAudio();
                        }
                    } else {
                        host.showToast("音频合成失败");
                    }
                } else if (com.arthenica.ffmpegkit.ReturnCode.isCancel(state)) {
                    host.showToast("已取消");
                } else {
                    host.showToast("作品制作中 失败：" + task.getFailStackTrace());
                }
                return;
            }
            default: {
                VoiceMakeFragment host = fragment;
                com.arthenica.ffmpegkit.FFmpegSession task = this.task;
                // This branch hides loading through the host rather than through CommonUtils2.
                host.dismissLoading();
                com.arthenica.ffmpegkit.ReturnCode state = task.getReturnCode();
                if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(state)) {
                    // Message.obtain takes a message from the shared pool, and only what is set,
                    // so the handler has to act on the code 200 alone.
                    Message message = Message.obtain();
                    message.what = 200;
                    host.messageHandler.sendMessage(message);
                } else if (com.arthenica.ffmpegkit.ReturnCode.isCancel(state)) {
                    host.showToast("已取消");
                } else {
                    host.showToast("音频拼接 失败：" + task.getFailStackTrace());
                }
                return;
            }
        }
    }
}
