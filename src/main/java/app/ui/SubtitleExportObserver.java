/*
 * Observes values for DubListFragment, and the mode set at construction decides how each value is
 * read. Mode 0 takes a subtitle task id String and starts the async task request. Mode 1 takes an
 * export success Boolean and either burns the subtitles into an MP4 with FFmpeg, shares the SRT or
 * shows its path. Any other mode shows an ErrorBean message. The failure paths dismiss the loading
 * indicator; the successful task start and MP4 burn do not dismiss it here.
 */
package app.ui;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.elbeza.write.melonai.bean.ErrorBean;

import java.util.Arrays;
import java.util.Collections;

import app.base.PermissionFragment;
import app.util.CommonUtils2;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.viewmodel.AsyncProcessCallback;
import app.viewmodel.SpeakerWorksViewModel;

public final class SubtitleExportObserver implements Observer {
    /**
     * Also fixes the observed value's type: a String for 0, a Boolean for 1 and an ErrorBean
     * otherwise. A value of the wrong type throws ClassCastException.
     */
    public final int mode;
    public final DubListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0: {
                DubListFragment dubListFragment = this.owner;
                String str = (String) obj;
                // The discarded getClass() call throws NullPointerException if the owner is null.
                dubListFragment.getClass();
                // A null or empty extraction counts as failure, and subtitleTaskId is left
                // unchanged.
                if (TextUtils.isEmpty(str)) {
                    dubListFragment.showToast("提取字幕失败，请稍后重试");

                    CommonUtils2.dismissLoading();
                    return;
                }
                // Stored on the fragment before the request is issued.
                dubListFragment.subtitleTaskId = str;
                SpeakerWorksViewModel speakerWorksViewModel = dubListFragment.viewModel;

                speakerWorksViewModel.getClass();
                // The returned observable is wrapped in a ScopedObservable with the source
                // AutoDisposeProvider derives from the fragment. The view model is passed as both
                // arguments of the callback.
                io.reactivex.Observable mappedObservable = ResponseParser.requestAsyncTask(str);

                app.rx.observer.SourceHolder created = AutoDisposeProvider.from(dubListFragment);

                AsyncProcessCallback asyncProcessCallback = new AsyncProcessCallback(speakerWorksViewModel, speakerWorksViewModel);

                new app.rx.observer.ScopedObservable<>(mappedObservable, created.source).subscribe(asyncProcessCallback);
                return;
            }
            case 1: {
                DubListFragment dubListFragment = this.owner;
                Boolean bool = (Boolean) obj;
                dubListFragment.getClass();
                // A null Boolean would throw on unboxing here.
                if (bool.booleanValue()) {
                    // The default background file is passed to scanMediaFile only if it exists.
                    if (StorageUtils.fileExists(dubListFragment.defaultBgName)) {
                        String str2 = dubListFragment.defaultBgName;

                        StorageUtils.scanMediaFile(dubListFragment.activity, str2);
                    }
                    if ("mp4srt".equals(dubListFragment.exportType)) {
                        // Burning subtitles needs both the MP4 and the SRT on disk; if either is
                        // missing the export fails without running FFmpeg.
                        if (!StorageUtils.fileExists(dubListFragment.mp4FilePath) || !StorageUtils.fileExists(dubListFragment.srtFilePath)) {

                            CommonUtils2.dismissLoading();
                            dubListFragment.showToast("MP4下载(字幕)导出失败，请稍后再试");

                            return;
                        }
                        dubListFragment.showMessage("MP4下载(字幕)导出中...");
                        StringBuilder sb = new StringBuilder();
                        sb.append(dubListFragment.videoDir);
                        sb.append("/");
                        // The output path is built from videoDir, a slash, fileName and the
                        // "_mp4_字幕.mp4" suffix.
                        dubListFragment.subtitleMp4Path = app.util.StringUtils.append(sb, dubListFragment.fileName, "_mp4_字幕.mp4");
                        // Font directories are registered before the command runs so the subtitles
                        // filter can resolve a font.
                        FFmpegKitConfig.setFontDirectoryList(dubListFragment.activity, Arrays.asList("/system/fonts", "app/src/main/assets/fonts"), Collections.EMPTY_MAP);

                        // With mp4 "/v/a.mp4", srt "/v/a.srt" and output "/v/o.mp4", the command
                        // becomes -y -i "/v/a.mp4" -vf
                        // subtitles="'/v/a.srt'":force_style="'Fontsize=20'" "/v/o.mp4". The -y
                        // flag overwrites an existing output file.
                        String cmd = String.format(" -y -i \"%s\" -vf subtitles=\"'%s'\":force_style=\"'Fontsize=%s'\" \"%s\"", dubListFragment.mp4FilePath, dubListFragment.srtFilePath, 20, dubListFragment.subtitleMp4Path);

                        TaskEventCallback resultCallback2 = new TaskEventCallback(dubListFragment, 0);

                        // Runs asynchronously; TaskEventCallback with mode 0 receives the outcome
                        // on the fragment.
                        CommonUtils2.executeAsync(cmd, resultCallback2, new GenericCallback(15), new MultiCallback(14));
                        return;
                    }
                    // Any export other than mp4srt finishes here, so loading is dismissed before
                    // sharing.
                    CommonUtils2.dismissLoading();
                    if ("weChat".equals(dubListFragment.sourceType)) {
                        // weChat passes 0 as the last argument and QQ passes 2; both share the SRT
                        // file.
                        ShareUtils.shareFile(dubListFragment.activity, dubListFragment.srtFilePath, true, 0);
                        return;
                    } else if ("QQ".equals(dubListFragment.sourceType)) {
                        ShareUtils.shareFile(dubListFragment.activity, dubListFragment.srtFilePath, true, 2);
                        return;
                    } else {
                        // Other sources only show where the SRT was written, named after
                        // srtFileName.
                        dubListFragment.showBottomDialog(app.util.StringUtils.builder("文件路径：存储卡/Download/com.example.app/audio_srt/").append(dubListFragment.srtFileName).append(".srt").toString());
                        return;
                    }
                }
                // A false result means the export failed.
                dubListFragment.showToast("导出失败，请稍后再试");
                CommonUtils2.dismissLoading();
                return;
            }
            default: {
                // The owner is used only through its PermissionFragment methods here.
                PermissionFragment permissionFragment = this.owner;
                ErrorBean errorBean = (ErrorBean) obj;
                permissionFragment.getClass();
                CommonUtils2.dismissLoading();
                permissionFragment.showToast(errorBean.getErrorMsg());
                return;
            }
        }
    }

    public SubtitleExportObserver(DubListFragment dubListFragment, int mode) {
        this.mode = mode;
        this.owner = dubListFragment;
    }
}
