package app.ui;

import app.task.AudioTask;
import app.task.TaskState;
import app.util.CommonUtils2;
import app.util2.StorageUtils;

public final class BgMusicTask implements Runnable {
    public final VoiceMakeFragment owner;
    public final AudioTask musicTask;
    public final String musicPath;
    public final String musicTitle;

    public BgMusicTask(AudioTask task, VoiceMakeFragment owner, String path, String title) {
        this.owner = owner;
        this.musicTask = task;
        this.musicPath = path;
        this.musicTitle = title;
    }

    @Override
    public final void run() {
        VoiceMakeFragment self = owner;
        AudioTask task = musicTask;
        String point1 = musicPath;
        String point2 = musicTitle;
        // The loading indicator is dismissed first so that it closes on every outcome.
        CommonUtils2.dismissLoading();

        TaskState state = task.state;
        if (TaskState.isSuccess(state)) {
            // A successful task still counts as a failure if the output file is missing.
            boolean fileExists = StorageUtils.fileExists(point1);
            if (fileExists) {
                StorageUtils.scanMediaFile(self.activity, point1);
                if (self.isFromStart) {
                    self.applyBgMusic(0, point1, point2);
                } else {
                    // Unless isFromStart is set, startSeconds is multiplied by 1000, so 12 becomes
                    // 12000.
                    self.applyBgMusic(self.startSeconds * 1000, point1, point2);
                }
            } else {
                self.showToast("背景音乐制作失败");
            }
        } else if (TaskState.isCancelled(state)) {
            self.showToast("已取消");
        } else {
            self.showToast("背景音乐制作中 失败：" + task.failReason);
        }
    }
}
