/*
 * Handles results in the video-workshop export flow, with mode choosing the step. Mode 0 takes a
 * subtitle task id, stores it, and submits an async-process request whose callback gets the
 * activity's view model. Any other mode takes a success flag. On success it either burns the
 * downloaded subtitles into the video with FFmpeg for the "mp4srt" format, or shares the subtitle
 * file or offers to save it. Most failure branches close the loading dialog and show a toast.
 */
package app.listener;

import android.text.TextUtils;

import app.api.ResponseParser;
import app.api.AutoDisposeProvider;
import app.util.CommonUtils2;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import app.util.ToastUtils;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.viewmodel.AsyncProcessCallback;
import app.viewmodel.SpeakerWorksViewModel;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import java.util.Arrays;
import java.util.Collections;

import androidx.lifecycle.Observer;

/**
 * @apiNote 视频工坊页面-导出动作监听器
 */
public final class TtsWorkExportObserver implements Observer {
    private final TtsWorkActivity activity;
    //类型 0-提取完字幕 其他-导出完成
    private final int mode;

    public TtsWorkExportObserver(TtsWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Mode 0 expects the subtitle task id String. Other modes expect a non-null Boolean, because
     * unboxing null throws NullPointerException.
     */
    @Override
    public void onChanged(Object object) {
        // The same class serves two steps, so the caller must pass the value type that matches its
        // mode.
        switch (mode) {
            case 0:
                // A value that is not a String throws ClassCastException here.
                String content = (String) object;
                if (!TextUtils.isEmpty(content)) {
                    // subtitleTaskId is stored before the async-process request is submitted, so it
                    // is set even if that request fails.
                    activity.subtitleTaskId = content;
                    //链式调用异步请求
                    SpeakerWorksViewModel viewModel = activity.viewModel;
                    // The submit request is wrapped in a ScopedObservable with the source taken
                    // from the activity's holder before the callback subscribes.
                    Observable observable = ResponseParser.submitAsyncProcess(content);
                    SourceHolder holder = AutoDisposeProvider.from(activity);
                    // The view model is passed as both constructor arguments.
                    AsyncProcessCallback callback = new AsyncProcessCallback(viewModel, viewModel);
                    new ScopedObservable<>(observable, holder.source).subscribe(callback);
                } else {
                    // A null or empty id ends the step here with a toast and no request.
                    ToastUtils.showToast(activity, "提取字幕失败，请稍后重试");
                    //关闭加载弹框
                    CommonUtils2.dismissLoading();
                }
                break;
            default:
                // tmpDir is scanned into the media store only if it exists, and before any format
                // branch runs.
                if ((boolean) object) {
                    //扫描文件位置
                    if (StorageUtils.fileExists(activity.tmpDir))
                        StorageUtils.scanMediaFile(activity.self, activity.tmpDir);
                    //判断导出格式
                    if ("mp4srt".equals(activity.fileFormat)) {
                        // Both the video and its subtitle file must exist. The output path goes
                        // into srtPath, so workName "demo" gives mp4Dir + "/demo_mp4_字幕.mp4". The
                        // FFmpeg argument string uses -y to overwrite that output and force_style
                        // to set font size 20. The three callbacks are handed to the async run.
                        if (StorageUtils.fileExists(activity.videoPath) && StorageUtils.fileExists(activity.videoSrtPath)) {
                            //显示加载弹框
                            CommonUtils2.showLoading(activity, "MP4下载(字幕)导出中...");
                            //合成带字幕的mp4视频
                            activity.srtPath = activity.mp4Dir + "/" + activity.workName + "_mp4_字幕.mp4";
                            //加载字体列表
                            FFmpegKitConfig.setFontDirectoryList(activity.self,
                                    Arrays.asList("/system/fonts", "app/src/main/assets/fonts"), Collections.emptyMap());
                            //指令
                            String arguments = String.format(" -y -i \"%s\" -vf subtitles=\"'%s'\":force_style=\"'Fontsize=%s'\" \"%s\"",
                                    activity.videoPath, activity.videoSrtPath, 20, activity.srtPath);
                            //执行视频合成
                            CommonUtils2.executeAsync(arguments,
                                    new TtsWorkCallback(activity, 1),
                                    new GenericCallback(3),
                                    new MultiCallback(1));
                        } else {
                            //关闭加载弹框
                            CommonUtils2.dismissLoading();
                            // No synthesis is started on this branch, so the loading dialog is
                            // closed here.
                            ToastUtils.showToast(activity, "MP4下载(字幕)导出失败，请稍后再试");
                        }
                    } else {
                        //关闭加载弹框
                        CommonUtils2.dismissLoading();
                        // Only this branch shares videoSrtPath: "weChat" passes 0 and "QQ" passes
                        // 2 as the last argument. Any other channel, including null, shows a save
                        // dialog whose path is built from coverPath.
                        if ("weChat".equals(activity.shareChannel)) {
                            //分享到微信
                            ShareUtils.shareFile(activity.self, activity.videoSrtPath, true, 0);
                        } else if ("QQ".equals(activity.shareChannel)) {
                            //分享到QQ
                            ShareUtils.shareFile(activity.self, activity.videoSrtPath, true, 2);
                        } else {
                            //展示保存至本地弹窗
                            activity.showSaveDialog("文件路径：存储卡/Download/com.elbeza.write.melonai/audio_srt/" + activity.coverPath + ".srt");
                        }
                    }
                } else {
                    // A false flag means the export failed, so only a toast is shown and the
                    // loading dialog is closed.
                    ToastUtils.showToast(activity, "导出失败，请稍后再试");
                    //关闭加载弹框
                    CommonUtils2.dismissLoading();
                }
                break;
        }
    }
}
