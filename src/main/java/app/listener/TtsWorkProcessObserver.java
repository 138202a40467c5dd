/*
 * Polls the progress of subtitle extraction and downloads the finished file. In mode 0, an
 * AsyncProcessResponse state "0" schedules another query until activity.subtitleCount reaches 72.
 * State "2" builds a local .srt path from workName and the time of day, then starts the download.
 * Any other mode treats the value as an ErrorBean and shows its message. The coverPath and
 * videoSrtPath set here are what the export observer later shares or names.
 */
package app.listener;

import android.text.TextUtils;

import app.api.ResponseParser;
import app.api.AutoDisposeProvider;
import app.util.CommonUtils2;
import io.reactivex.Observable;
import io.reactivex.Observable;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.ToastUtils;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.viewmodel.SubtitleDownloadCallback;
import app.viewmodel.SpeakerWorksViewModel;
import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import androidx.lifecycle.Observer;

/**
 * @apiNote 视频工坊页面-提取字幕动作监听器
 */
public final class TtsWorkProcessObserver implements Observer {
    private final TtsWorkActivity activity;
    //类型 0-轮询 其他-异常
    private final int mode;

    public TtsWorkProcessObserver(TtsWorkActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object object) {
        switch (mode) {
            case 0:
                // A value that is not an AsyncProcessResponse throws ClassCastException. A null
                // response is handled in the last else.
                AsyncProcessResponse response = (AsyncProcessResponse) object;
                if (response != null) {
                    //根据返回状态码来判断结果
                    String processState = response.getProcessState();
                    // Only "0" and "2" are handled; any other state, or a null one, closes the
                    // loading dialog with a failure toast.
                    if ("0".equals(processState)) {
                        //最多轮询72次
                        if (activity.subtitleCount < 72) {
                            // The counter is raised before the next query is scheduled and is
                            // never reset in this class. If it starts at 0, 72 "0" states each
                            // schedule a re-query and the 73rd gives the too-long toast.
                            ++activity.subtitleCount;
                            //延时后再次查询
                            Observable.create(new GenericCallback(1))
                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new TtsSuccessCallback(activity));
                        } else {
                            //关闭加载弹框
                            CommonUtils2.dismissLoading();
                            // Polling stops here; no further query is scheduled.
                            ToastUtils.showToast(activity, "提取字幕失败，音频文件太长，请更换文件");
                        }
                    } else if ("2".equals(processState)) {
                        //关闭加载弹框
                        CommonUtils2.dismissLoading();
                        //导出字幕文件
                        String remoteUrl = response.getFileUrl();
                        //创建导出目录
                        if (!StorageUtils.fileExists(activity.tmpDir))
                            StorageUtils.createDir(activity.tmpDir);
                        //判断文件链接是否存在
                        if (!TextUtils.isEmpty(remoteUrl) && !TextUtils.isEmpty(activity.workName)) {
                            //视频字幕文件保存路径
                            activity.coverPath = activity.workName + AppUtils.formatTimeOfDay(System.currentTimeMillis());
                            // With tmpDir "/t" and coverPath "demo" plus a time string T, the path
                            // is "/t/demoT.srt". The loading dialog closed just above is shown
                            // again for the download.
                            activity.videoSrtPath = activity.tmpDir + "/" + activity.coverPath + ".srt";
                            //下载字幕文件
                            CommonUtils2.showLoading(activity, "字幕下载中...");
                            // The ViewModel and path are read into locals before the download
                            // request is built and bound to the activity's source holder.
                            SpeakerWorksViewModel viewModel = activity.viewModel;
                            String srtPath = activity.videoSrtPath;
                            Observable observable = ResponseParser.downloadFile(remoteUrl, srtPath);
                            SourceHolder holder = AutoDisposeProvider.from(activity);
                            SubtitleDownloadCallback callback = new SubtitleDownloadCallback(viewModel, viewModel);
                            new ScopedObservable<>(observable, holder.source).subscribe(callback);
                        } else {
                            // tmpDir has already been created even on this branch, and the loading
                            // dialog is already closed.
                            ToastUtils.showToast(activity, "音频链接丢失，无法导出");
                        }
                    } else {
                        //关闭加载弹框
                        CommonUtils2.dismissLoading();
                        ToastUtils.showToast(activity, "提取字幕失败，请稍后再试");
                    }
                } else {
                    // A null response closes the loading dialog with the same failure toast as an
                    // unknown state.
                    ToastUtils.showToast(activity, "提取字幕失败，请稍后再试");
                    //关闭加载弹框
                    CommonUtils2.dismissLoading();
                }
                break;
            default:
                //关闭加载弹框
                CommonUtils2.dismissLoading();
                // Outside mode 0 the value must be an ErrorBean; its message is shown as the
                // toast.
                ToastUtils.showToast(activity, ((ErrorBean) object).getErrorMsg());
                break;
        }
    }
}
