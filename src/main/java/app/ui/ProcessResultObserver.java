/*
 * Reacts to three LiveData results for AudioToTextFragment, chosen by type. Case 0 takes a parsed
 * video response, derives a local file path and starts downloading the video there. Case 1 takes
 * the uploaded MP3's URL and starts text recognition. Any other type shows an error. The audioPath
 * set in case 0 is the file that ConvertResultObserver's first case later transcodes.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.base.PermissionFragment;
import app.util.CommonUtils2;
import app.viewmodel.AppViewModel;
import app.viewmodel.DownloadObserver;

import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.UploadMp3Response;
import com.elbeza.write.melonai.bean.VideoWatermarkResponse;

public final class ProcessResultObserver implements Observer {
    public final int type;
    public final AudioToTextFragment owner;

    public ProcessResultObserver(AudioToTextFragment fragment, int i2) {
        this.type = i2;
        this.owner = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioToTextFragment audioToTextFragment = this.owner;
                VideoWatermarkResponse.BodyBean bodyBean = (VideoWatermarkResponse.BodyBean) obj;
                audioToTextFragment.getClass();
                // uploadUrl is filled from the body's title and sourceName from its video_url.
                // Both must be non-empty for the flow to continue; otherwise loading ends with a
                // failure toast.
                audioToTextFragment.uploadUrl = bodyBean.getTitle();
                audioToTextFragment.sourceName = bodyBean.getVideo_url();
                if (TextUtils.isEmpty(audioToTextFragment.uploadUrl) || TextUtils.isEmpty(audioToTextFragment.sourceName)) {
                    CommonUtils2.dismissLoading();
                    audioToTextFragment.showToast("识别失败，请退出程序后重试");
                    return;
                }
                audioToTextFragment.showMessage(audioToTextFragment.getResources().getString(2131755247));
                // The file name comes from a digest of uploadUrl. For example, with defaultDir /d
                // and a digest abc, the path is /d/去水印-abc.mp4.
                audioToTextFragment.audioPath = audioToTextFragment.defaultDir + "/去水印-" + CommonUtils2.digest(audioToTextFragment.uploadUrl) + ".mp4";
                AppViewModel appViewModel = audioToTextFragment.asrViewModel;
                String str = audioToTextFragment.sourceName;
                String str2 = audioToTextFragment.audioPath;
                appViewModel.getClass();
                // Downloads sourceName to audioPath within the fragment's lifecycle, and
                // DownloadObserver reports the outcome into asrViewModel.
                new app.rx.observer.ScopedObservable<>(ResponseParser.download(str, str2), AutoDisposeProvider.from(audioToTextFragment).source).subscribe(new DownloadObserver(appViewModel, appViewModel));
                return;
            case 1:
                AudioToTextFragment audioToTextFragment2 = this.owner;
                UploadMp3Response uploadMp3Response = (UploadMp3Response) obj;
                audioToTextFragment2.getClass();
                // The progress message is updated before the MP3 URL is handed to
                // flashViewModel.recognize.
                String mp3url = uploadMp3Response.getMp3url();
                audioToTextFragment2.showMessage("文字识别中...");
                audioToTextFragment2.flashViewModel.recognize(audioToTextFragment2, mp3url);
                return;
            default:
                PermissionFragment permissionFragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;
                permissionFragment.getClass();
                // Any error ends the loading dialog and shows the error bean's message as a toast.
                CommonUtils2.dismissLoading();
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
        }
    }
}
