/*
 * Handles two results on the TTS work screen, chosen by kind. Kind 0 applies a rename: on success
 * the screen's name becomes extType, the title view shows it, and RefreshTtsEvent(true) is posted.
 * Other kinds handle an export. On success the saved directory is passed to
 * StorageUtils.scanMediaFile, then the share channel and file format choose between sharing the
 * mp3, exporting mp4, or showing the saved path.
 */
package app.listener;

import app.util.StringUtils;

import androidx.lifecycle.Observer;

import org.greenrobot.eventbus.EventBus;

import com.elbeza.write.melonai.bean.event.RefreshTtsEvent;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import databinding.TtsWorkBinding;
import app.util.ToastUtils;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.CommonUtils2;

public final class TtsWorkObserver implements Observer {
    // 0 handles the rename result, any other value handles the export result
    public final int kind;
    public final TtsWorkActivity activity;

    public TtsWorkObserver(TtsWorkActivity ttsWorkActivity, int i) {
        this.kind = i;
        this.activity = ttsWorkActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        String name;
        switch (this.kind) {
            case 0:
                TtsWorkActivity ttsWorkActivity = this.activity;
                Boolean bool = (Boolean) obj;
                // The loading dialog closes before the result check, so it ends on failure too. A
                // failed rename shows no message.
                CommonUtils2.dismissLoading();
                if (bool.booleanValue()) {
                    // The new name comes from extType, not from the observed value, which is only
                    // a Boolean.
                    name = ttsWorkActivity.extType;
                    ttsWorkActivity.workName = name;

                    ((TtsWorkBinding) ttsWorkActivity.binding).workNameText.setText(name);
                    EventBus.getDefault().post(new RefreshTtsEvent(true));
                    ToastUtils.showToast(ttsWorkActivity, "作品更新成功");
                    return;
                }
                return;
            default:
                TtsWorkActivity ttsWorkActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                if (bool2.booleanValue()) {
                    // The scan runs only when saveDir exists, and it comes before loading closes
                    // and any share starts.
                    if (StorageUtils.fileExists(ttsWorkActivity2.saveDir)) {
                        StorageUtils.scanMediaFile(ttsWorkActivity2.self, ttsWorkActivity2.saveDir);
                    }
                    CommonUtils2.dismissLoading();
                    // weChat and QQ differ only in shareFile's last argument, 0 versus 2. Any
                    // other channel shows the save dialog. Every non-mp3 format goes to exportMp4
                    // whatever the channel.
                    if ("weChat".equals(ttsWorkActivity2.shareChannel)) {
                        if ("mp3".equals(ttsWorkActivity2.fileFormat)) {
                            ShareUtils.shareFile(ttsWorkActivity2.self, ttsWorkActivity2.audioPath, true, 0);
                            return;
                        } else {
                            ttsWorkActivity2.exportMp4();
                            return;
                        }
                    } else if ("QQ".equals(ttsWorkActivity2.shareChannel)) {
                        if ("mp3".equals(ttsWorkActivity2.fileFormat)) {
                            ShareUtils.shareFile(ttsWorkActivity2.self, ttsWorkActivity2.audioPath, true, 2);
                            return;
                        } else {
                            ttsWorkActivity2.exportMp4();
                            return;
                        }
                    } else if ("mp3".equals(ttsWorkActivity2.fileFormat)) {
                        // The dialog path is a fixed prefix plus workName and .mp3, and saveDir is
                        // not used here. For example, workName demo ends in audio_mp3/demo.mp3.
                        StringBuilder pathBuilder = StringUtils.builder("文件路径：存储卡/Download/com.elbeza.write.melonai/audio_mp3/");
                        pathBuilder.append(ttsWorkActivity2.workName);
                        pathBuilder.append(".mp3");
                        ttsWorkActivity2.showSaveDialog(pathBuilder.toString());
                        return;
                    } else {
                        ttsWorkActivity2.exportMp4();
                        return;
                    }
                }
                // On a failed export the toast appears before the loading dialog closes.
                ToastUtils.showToast(ttsWorkActivity2, "导出失败，请稍后再试");
                CommonUtils2.dismissLoading();
                return;
        }
    }
}
