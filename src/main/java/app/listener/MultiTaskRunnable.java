/*
 * Runs one follow-up step, picked by kind, after a speech-recognition result or an FFmpeg session
 * comes back, casting target and payload to the types that kind expects. Each FFmpeg branch
 * dismisses loading, reads the session's return code, and on success checks the output file before
 * passing it on. Video and audio extraction then either post transcription work to a handler or
 * start an upload. A background-music cut starts the fade step instead. The fields are final and
 * set only in the constructor, so run() depends only on them and on the target's current state.
 */
package app.listener;

import app.ui.AudioToTextFragment;
import app.ui.FileTranscribeFragment;
import app.ui.VideoTranscribeFragment;
import app.ui.VoiceMakeFragment;
import app.dispatch.TaskRunnable;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;
import com.alibaba.idst.nui.AsrResult;
import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import app.util.CommonUtils2;

import java.io.File;

/**
 * Kinds 1, 2 and 5 forward an AsrResult to static handlers. Kind 3 and the default handle a
 * finished extraction for VideoTranscribeFragment and AudioToTextFragment. Kind 4 handles the
 * background-music cut.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the switch branch; any value other than 0 to 5 falls through to the
     * AudioToTextFragment default branch.
     */
    public final int kind;
    /**
     * Must be the type that kind casts to, or run() throws ClassCastException before doing any
     * work.
     */
    public final Object target;
    /**
     * An AsrResult for kinds 1, 2 and 5, an FFmpegSession for kind 3, kind 4 and the default, and
     * not read by kind 0.
     */
    public final Object payload;

    public MultiTaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                int defaultCode = LoginActivity.DEFAULT_CODE;
                break;
            case 1:
                FileTranscribeFragment.handleTranscribeResult((FileTranscribeFragment) target, (AsrResult) payload);
                break;
            case 2:
                VideoTranscribeFragment.handleFlashResult((VideoTranscribeFragment) target, (AsrResult) payload);
                break;
            case 3:
                final VideoTranscribeFragment fragment = (VideoTranscribeFragment) target;
                String defaultTag = VideoTranscribeFragment.TAG;
                // The cast comes before the try block, so a payload of the wrong type, or a null
                // session reaching getReturnCode(), throws out of run().
                final com.arthenica.ffmpegkit.FFmpegSession task = (com.arthenica.ffmpegkit.FFmpegSession) payload;
                // Loading is dismissed before branching, so every outcome, including cancel and
                // failure, clears it.
                CommonUtils2.dismissLoading();
                // The return code is read once and tested in a fixed order: success, then cancel,
                // and anything else counts as failure.
                com.arthenica.ffmpegkit.ReturnCode state = task.getReturnCode();
                // b(state) leads to validating the extracted file, a(state) shows the cancel
                // toast, and any other state shows the failure text with task.getFailStackTrace().
                if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(state)) {
                    // The try covers the file checks, the duration read and the dispatch, so any
                    // exception among them turns into a single toast.
                    try {
                        File file;
                        // accessKey is used as the extracted file's path; if no file exists there,
                        // nothing is shown.
                        if (StorageUtils.fileExists(fragment.accessKey)) {
                            // The File is built only after the existence check, so its length and
                            // duration are read from a file that was there.
                            file = new File(fragment.accessKey);
                            // The 100 MB limit is 104,857,600 bytes; larger files are rejected
                            // before their duration is read.
                            if (file.length() > 100 * 1024 * 1024) {
                                fragment.showToast("该视频大小不能超过100M");
                            } else {
                                // Milliseconds become whole seconds by integer division; e.g. 999
                                // ms gives 0 and is rejected as unrecognisable.
                                int totalTime = AppUtils.getAudioDuration(file.getPath()) / 1000;
                                // Zero and negative durations are treated alike, so an error value
                                // returned as a negative number is also rejected.
                                if (totalTime <= 0) {
                                    fragment.showToast("该视频不能识别");
                                } else if (totalTime > 7200) {
                                    fragment.showToast("识别视频时长不能超过2小时");
                                } else {
                                    StorageUtils.scanMediaFile(fragment.activity, fragment.accessKey);
                                    // The bean holds the name, the path, the whole-second duration
                                    // from above, the size in bytes and the last-modified time.
                                    AudioFileBean audioBean = new AudioFileBean(file.getName(), file.getPath(), totalTime, file.length(), file.lastModified());
                                    // With ali speech enabled, transcription is posted to
                                    // workHandler with the bean; otherwise state resets to 0 and
                                    // the file is uploaded.
                                    if (UserPrefs.isAliSpeech(fragment.activity)) {
                                        //语音转写
                                        fragment.showMessage("文案识别中...");
                                        // The flag is set on this thread before the task is
                                        // queued, so it is already true when the posted
                                        // TaskRunnable runs.
                                        fragment.transcribing = true;
                                        // TaskRunnable kind 6 receives the fragment and the bean
                                        // and runs on workHandler's thread, not here.
                                        fragment.workHandler.post(new TaskRunnable(6, fragment, audioBean));
                                    } else {
                                        final String uploadFilePath = audioBean.getFilePath();
                                        // Resetting state to 0 before uploadAudio gives the upload
                                        // a fresh starting value.
                                        fragment.state = 0;
                                        fragment.showMessage("音频上传中...");
                                        fragment.batchViewModel.uploadAudio(fragment, uploadFilePath);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // e.getMessage() can be null, and string concatenation then shows the word
                        // "null" after the prefix.
                        fragment.showToast("视频提取失败：" + e.getMessage());
                    }
                } else if (com.arthenica.ffmpegkit.ReturnCode.isCancel(state)) {
                    fragment.showToast("已取消");
                } else {
                    // The failure toast includes the session's fail stack trace as text.
                    fragment.showToast("视频提取失败：" + task.getFailStackTrace());
                }
                break;
            case 4:
                // Unlike kinds 3 and default, this branch has no try block, so an exception from
                // scanMediaFile or fadeBgMusic leaves run().
                final VoiceMakeFragment fragment2 = (VoiceMakeFragment) target;
                int defaultMode = VoiceMakeFragment.DEFAULT_MODE;
                final com.arthenica.ffmpegkit.FFmpegSession task2 = (com.arthenica.ffmpegkit.FFmpegSession) payload;
                CommonUtils2.dismissLoading();
                com.arthenica.ffmpegkit.ReturnCode state2 = task2.getReturnCode();
                // The same success, cancel and failure order as kind 3 applies to the cut session.
                if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(state2)) {
                    // A missing cut file is reported as a failure instead of fading.
                    if (StorageUtils.fileExists(fragment2.cuttingBgMusicFile)) {
                        // The cut file is scanned before fading starts, while the fade writes its
                        // output to fadeOutBgMusicFile.
                        StorageUtils.scanMediaFile(fragment2.activity, fragment2.cuttingBgMusicFile);
                        // Fade window in seconds: start is speakerDelay and end is speakerDelay +
                        // textDurationSec; e.g. delay 2 and duration 10 give "2" and "12".
                        String startTime = String.valueOf(fragment2.speakerATime);
                        String endTime = String.valueOf(fragment2.speakerATime + fragment2.textDurationSec);
                        // The fade reads the cut file and writes fadeOutBgMusicFile over the
                        // computed window, and audioFilePath is passed along.
                        fragment2.fadeBgMusic(fragment2.cuttingBgMusicFile, fragment2.fadeOutBgMusicFile, startTime, endTime, fragment2.audioFilePath);
                    } else {
                        fragment2.showToast("背景音乐裁剪失败");
                    }
                } else if (com.arthenica.ffmpegkit.ReturnCode.isCancel(state2)) {
                    fragment2.showToast("已取消");
                } else {
                    fragment2.showToast("背景音乐裁剪中 失败：" + task2.getFailStackTrace());
                }
                break;
            case 5:
                AudioToTextFragment.handleAsrError((AudioToTextFragment) target, (AsrResult) payload);
                break;
            default:
                // Reached for kind 6 or any other value outside 0 to 5, including negative kinds.
                final AudioToTextFragment fragment3 = (AudioToTextFragment) target;
                String defaultTag2 = AudioToTextFragment.TAG;
                final com.arthenica.ffmpegkit.FFmpegSession task3 = (com.arthenica.ffmpegkit.FFmpegSession) payload;
                CommonUtils2.dismissLoading();
                com.arthenica.ffmpegkit.ReturnCode state3 = task3.getReturnCode();
                if (com.arthenica.ffmpegkit.ReturnCode.isSuccess(state3)) {
                    try {
                        File file;
                        // Same checks as kind 3, but the path comes from taskId, retryCount
                        // resets, and the work goes to processHandler or flashViewModel.
                        if (StorageUtils.fileExists(fragment3.taskId)) {
                            file = new File(fragment3.taskId);
                            if (file.length() > 100 * 1024 * 1024) {
                                fragment3.showToast("该视频大小不能超过100M");
                            } else {
                                int totalTime = AppUtils.getAudioDuration(file.getPath()) / 1000;
                                if (totalTime <= 0) {
                                    fragment3.showToast("该视频不能识别");
                                } else if (totalTime > 7200) {
                                    fragment3.showToast("识别视频时长不能超过2小时");
                                } else {
                                    StorageUtils.scanMediaFile(fragment3.activity, fragment3.taskId);
                                    final AudioFileBean audioBean = new AudioFileBean(file.getName(), file.getPath(), totalTime, file.length(), file.lastModified());
                                    if (UserPrefs.isAliSpeech(fragment3.activity)) {
                                        //语音转写
                                        fragment3.showMessage("文案识别中...");
                                        // isUploading is set before posting, matching the
                                        // transcribing flag that kind 3 sets.
                                        fragment3.isUploading = true;
                                        // TaskRunnable kind 8 is the AudioToTextFragment
                                        // counterpart of kind 6 and runs on processHandler.
                                        fragment3.processHandler.post(new TaskRunnable(8, fragment3, audioBean));
                                    } else {
                                        final String uploadFilePath = audioBean.getFilePath();
                                        // retryCount is cleared so the upload that follows starts
                                        // counting from zero.
                                        fragment3.retryCount = 0;
                                        fragment3.showMessage("音频上传中...");
                                        fragment3.flashViewModel.uploadAudio(fragment3, uploadFilePath);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in this path, including one thrown by getAudioDuration, is
                        // reported through this toast.
                        fragment3.showToast("视频提取失败：" + e.getMessage());
                    }
                } else if (com.arthenica.ffmpegkit.ReturnCode.isCancel(state3)) {
                    fragment3.showToast("已取消");
                } else {
                    fragment3.showToast("视频提取失败：" + task3.getFailStackTrace());
                }
        }
    }
}
