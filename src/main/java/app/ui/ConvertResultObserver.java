/*
 * Watches two LiveData results for AudioToTextFragment, chosen by type. Case 0 reacts to a Boolean
 * by transcoding the file at audioPath to MP3 with FFmpeg. Any other type takes the recognized
 * text and asks flashViewModel to load it. Both cases read and write the fragment's shared fields
 * audioPath, taskStatus, taskId and outputPath.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.CommonUtils2;
import app.listener.EventDispatcher;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.util.StorageUtils;

import java.io.File;

public final class ConvertResultObserver implements Observer {
    public final int type;
    public final AudioToTextFragment owner;

    public ConvertResultObserver(AudioToTextFragment fragment, int i2) {
        this.type = i2;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioToTextFragment audioToTextFragment = this.owner;
                Boolean bool = (Boolean) obj;
                audioToTextFragment.getClass();
                // On false nothing is transcoded; only the loading dialog is dismissed.
                if (bool.booleanValue()) {
                    // A file that exists is added to the media index before conversion.
                    if (StorageUtils.fileExists(audioToTextFragment.audioPath)) {
                        StorageUtils.scanMediaFile(audioToTextFragment.activity, audioToTextFragment.audioPath);
                    }
                    // taskStatus holds the bare file name, so /sdcard/x/clip.mp4 gives clip.mp4.
                    // taskId is the MP3 target built from cacheDir and that name with a .mp3
                    // suffix.
                    audioToTextFragment.taskStatus = new File(audioToTextFragment.audioPath).getName();
                    audioToTextFragment.taskId = app.util.StringUtils.append(new StringBuilder().append(audioToTextFragment.cacheDir).append("/"), audioToTextFragment.taskStatus, ".mp3");
                    audioToTextFragment.showMessage(audioToTextFragment.getResources().getString(2131755247));
                    // -y overwrites an existing target, -vn drops any video stream, and libmp3lame
                    // encodes the audio as MP3. The command goes to CommonUtils2.executeAsync
                    // together with three callbacks.
                    String command = String.format(" -y -i %s -f mp3 -acodec libmp3lame -vn %s", audioToTextFragment.audioPath, audioToTextFragment.taskId);
                    EventDispatcher dispatcher = new EventDispatcher(15, audioToTextFragment);
                    GenericCallback genericCallback = new GenericCallback(18);
                    MultiCallback multiCallback = new MultiCallback(16);
                    CommonUtils2.executeAsync(command, dispatcher, genericCallback, multiCallback);
                } else {
                    CommonUtils2.dismissLoading();
                }
                return;
            default:
                AudioToTextFragment audioToTextFragment2 = this.owner;
                String str = (String) obj;
                audioToTextFragment2.getClass();
                // An empty or null text counts as failure: a toast is shown and the loading dialog
                // is dismissed.
                if (!TextUtils.isEmpty(str)) {
                    audioToTextFragment2.outputPath = str;
                    audioToTextFragment2.flashViewModel.loadResult(audioToTextFragment2, str);
                } else {
                    audioToTextFragment2.showToast("文案提取失败，请稍后重试");
                    CommonUtils2.dismissLoading();
                }
        }
    }
}
