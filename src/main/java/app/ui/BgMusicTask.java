/*
 * Runs after an FFmpeg session that builds the background-music file and decides the next step
 * from the session's return code. On success, if the output exists, it is registered with the
 * media scanner and passed to mixWithBgMusic. A cancelled session and a failed one each end in a
 * toast.
 */
package app.ui;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import app.util.CommonUtils2;
import app.util.StorageUtils;

public final class BgMusicTask implements Runnable {
    public final VoiceMakeFragment owner;
    public final FFmpegSession musicTask;
    public final String musicPath;
    public final String musicTitle;

    public BgMusicTask(FFmpegSession task, VoiceMakeFragment owner, String path, String title) {
        this.owner = owner;
        this.musicTask = task;
        this.musicPath = path;
        this.musicTitle = title;
    }

    @Override
    public final void run() {
        VoiceMakeFragment self = owner;
        FFmpegSession task = musicTask;
        String point1 = musicPath;
        String point2 = musicTitle;
        CommonUtils2.dismissLoading();

        ReturnCode state = task.getReturnCode();
        if (ReturnCode.isSuccess(state)) {
            // A success code alone is not enough; the output file must also exist, or the failure
            // toast is shown.
            boolean fileExists = StorageUtils.fileExists(point1);
            if (fileExists) {
                StorageUtils.scanMediaFile(self.activity, point1);
                // Looping music starts mixing at offset 0; otherwise speakerATime is multiplied by
                // 1000, so 3 gives 3000.
                if (self.loopBgMusic) {
                    self.mixWithBgMusic(0, point1, point2);
                } else {
                    self.mixWithBgMusic(self.speakerATime * 1000, point1, point2);
                }
            } else {
                self.showToast("背景音乐制作失败");
            }
        } else if (ReturnCode.isCancel(state)) {
            self.showToast("已取消");
        } else {
            self.showToast("背景音乐制作中 失败：" + task.getFailStackTrace());
        }
    }
}
