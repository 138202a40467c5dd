/*
 * Observes one speech synthesis or conversion step for VoiceMakeFragment and decides what runs
 * next. In "fd" mode each successful segment is marked downloaded, the first segment still pending
 * is synthesized, and once every segment is done they are concatenated. In other modes success
 * starts an FFmpeg resample of the original audio into the result path. Errors and false results
 * post message 400 to the fragment's handler, and the subscription's disposable is stored in the
 * fragment's requestDisposable.
 */
package app.ui;

import android.text.TextUtils;

import com.elbeza.write.melonai.bean.ContentModel;

import app.util.CommonUtils2;
import app.listener.MultiCallback;
import app.api.ApiRequest;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class AudioConvertCallback implements Observer {
    public final VoiceMakeFragment owner;
    public final String mode;
    public final String fileName;

    public AudioConvertCallback(VoiceMakeFragment fragment, String mode, String fileName) {
        this.owner = fragment;
        this.mode = mode;
        this.fileName = fileName;
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
        owner.messageHandler.sendEmptyMessage(400);
    }

    @Override
    public final void onComplete() {
        // Only "zt" mode hides the loading indicator on completion; other modes leave it showing.
        if ("zt".equals(this.mode)) {
            owner.dismissLoading();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        owner.requestDisposable = disposable;
    }

    @Override
    public final void onNext(Object obj) {
        // Unboxing means a null result would throw here.
        Boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            if ("fd".equals(this.mode)) {
                // Every model with this file name is marked, so segments sharing the same text and
                // voice settings finish together.
                for (ContentModel model : owner.contentModels) {
                    if (fileName.equals(model.getFileName())) {
                        model.setDownload(true);
                    }
                }

                String segText = null;
                String segKey = null;
                // 已完成的分段数
                int index = 0;
                // Walks the segments in order, counts finished ones and stops at the first one not
                // downloaded. Example: with three segments and the first two done, index ends at 2
                // and the third is synthesized; with all three done, index reaches 3 and nothing
                // is synthesized.
                for (ContentModel model : owner.contentModels) {
                    // 找到第一个未下载的分段并合成
                    segText = model.getFileText().trim();
                    String text = segText;
                    // The key digests the trimmed text plus speaker id, speed and pitch, so the
                    // same text under other voice settings gets a different key.
                    segKey = CommonUtils2.digest(app.util.StringUtils.builder(text)
                            .append(owner.speakerId)
                            .append(owner.speakerSpeed).append(owner.speakerPitch)
                            .toString());
                    // A name is assigned only once; a model that already has a file name keeps it.
                    if (TextUtils.isEmpty(model.getFileName())) {
                        model.setFileName(segKey);
                    }
                    if (!model.isDownload()) {
                        owner.synthesizeSegment(segText, segKey);
                        break;
                    }
                    index++;
                }

                // Set before message 300 is posted, so whatever handles that message can read the
                // new count.
                owner.currentCount = index;

                owner.messageHandler.sendEmptyMessage(300);

                // Concatenation runs only when no pending segment was found; an empty segment list
                // also gives 0 == 0 and concatenates.
                if (index == owner.contentModels.size()) {
                    // 合成文件
                    owner.concatSegments();
                }
            } else {
                VoiceMakeFragment fragment = owner;
                String audioOrigin = fragment.originAudioPath;
                String audioResult = fragment.audioFilePath;
                fragment.showMessage("提升音质中");
                // Resamples to 44100 Hz at 128 kbit/s, and -y overwrites any existing result file.
                String cmd = String.format(" -y -i %s -ar 44100 -ab 128k %s", audioOrigin, audioResult);
                // Runs the command asynchronously and passes the result path to the
                // DocumentTextExtractor callback.
                CommonUtils2.executeAsync(cmd, new DocumentTextExtractor(fragment, audioResult), new MultiCallback(12), new ApiRequest(4));
            }
        } else {
            owner.messageHandler.sendEmptyMessage(400);
        }
    }
}
