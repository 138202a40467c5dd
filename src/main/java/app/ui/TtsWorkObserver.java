/*
 * Serves two DubListFragment streams. In mode 0 it follows the server-side subtitle task: a
 * pending state schedules another status poll, up to 72 in total, and a finished state downloads
 * the .srt file into the fragment's defaultBgName folder. Any other state, or a null response,
 * ends with a failure toast. In other modes it receives a loaded WorksBean and, depending on the
 * fragment's reeditOperation, either opens TtsWorkActivity with the work's settings or calls
 * reeditWork. Poll progress is kept on the fragment in subtitleState.
 */
package app.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.control.activity.TtsWorkActivity;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.listener.GenericCallback;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.rx.observer.ScopedObservable;
import app.rx.observer.SourceHolder;
import io.reactivex.schedulers.Schedulers;
import app.util.CommonUtils2;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.viewmodel.SubtitleDownloadCallback;
import app.viewmodel.SpeakerWorksViewModel;

/**
 * Observer used by DubListFragment for subtitle extraction progress and for loaded work info.
 */
public final class TtsWorkObserver implements Observer {

    /**
     * 0 = subtitle extraction progress, otherwise = work info loaded for re-editing
     */
    public final int mode;
    public final DubListFragment owner;

    public TtsWorkObserver(DubListFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                DubListFragment ownerFragment = owner;
                AsyncProcessResponse asyncProcessResponse = (AsyncProcessResponse) o;
                if (asyncProcessResponse != null) {
                    String processState = asyncProcessResponse.getProcessState();
                    if ("0".equals(processState)) {
                        // still processing: poll again, at most 72 times
                        if (ownerFragment.subtitleState < 72) {
                            // subtitleState counts the polls made so far and is only increased
                            // here; at 71 one more poll runs, and at 72 polling stops with the
                            // too-long message. Nothing in this class resets it.
                            ownerFragment.subtitleState++;
                            // The result reaches DubWorkItemClickListener.accept on the main thread.
                            // A new status query is issued only when that result is true.
                            GenericCallback source = new GenericCallback(17);
                            // The poll source runs on the io scheduler, and its result is
                            // delivered on the main thread, where DubWorkItemClickListener reads
                            // the fragment's fields.
                            Observable.create(source).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DubWorkItemClickListener(ownerFragment));
                            return;
                        } else {
                            // Running out of polls closes the loading indicator; nothing here
                            // cancels the server task.
                            CommonUtils2.dismissLoading();
                            ownerFragment.showToast("提取字幕失败，音频文件太长，请更换文件");
                            return;
                        }
                    }
                    // State "2" is treated as finished, and every state other than "0" and "2" is
                    // a failure.
                    if ("2".equals(processState)) {
                        CommonUtils2.dismissLoading();
                        String fileUrl = asyncProcessResponse.getFileUrl();
                        // The target folder is created when it is missing, before the file path is
                        // built.
                        if (!StorageUtils.fileExists(ownerFragment.defaultBgName)) {
                            StorageUtils.createDir(ownerFragment.defaultBgName);
                        }
                        if (!TextUtils.isEmpty(fileUrl) && !TextUtils.isEmpty(ownerFragment.fileName)) {
                            // The file name is the work name plus the formatted time of day. For
                            // example, name "demo" with a formatted time t gives defaultBgName +
                            // "/demo" + t + ".srt".
                            ownerFragment.srtFileName = ownerFragment.fileName + AppUtils.formatTimeOfDay(System.currentTimeMillis());
                            ownerFragment.srtFilePath = ownerFragment.defaultBgName + "/" + ownerFragment.srtFileName + ".srt";
                            // The loading indicator was closed just above and is replaced by a
                            // download message; the result goes to a SubtitleDownloadCallback
                            // built on the fragment's viewModel.
                            ownerFragment.showMessage("字幕下载中...");
                            SpeakerWorksViewModel viewModel = ownerFragment.viewModel;
                            String savePath = ownerFragment.srtFilePath;
                            Observable request = ResponseParser.requestByIdAndTag(fileUrl, savePath);
                            SourceHolder holder = AutoDisposeProvider.from(ownerFragment);
                            SubtitleDownloadCallback callback = new SubtitleDownloadCallback(viewModel, viewModel);
                            new ScopedObservable<>(request, holder.source).subscribe(callback);
                            return;
                        }
                        // A missing file URL or work name means nothing can be saved.
                        ownerFragment.showToast("音频链接丢失，无法导出");
                        return;
                    }
                    CommonUtils2.dismissLoading();
                    ownerFragment.showToast("提取字幕失败，请稍后再试");
                    return;
                }
                // A null response fails like an unknown state, with the same toast.
                ownerFragment.showToast("提取字幕失败，请稍后再试");
                CommonUtils2.dismissLoading();
                return;
            default:
                DubListFragment ownerFragment2 = owner;
                WorksBean worksBean = (WorksBean) o;
                // Loading is dismissed and worksId is updated for every reeditOperation, including
                // values that do nothing afterwards.
                CommonUtils2.dismissLoading();
                ownerFragment2.worksId = worksBean.getWkid();
                // "1" opens TtsWorkActivity with all the stored settings. "2" and "3" call
                // reeditWork, with an empty id or with the work's own id. Any other value does
                // nothing.
                if ("1".equals(ownerFragment2.reeditOperation)) {
                    String textvolume = worksBean.getTextvolume();
                    String bgvolume = worksBean.getBgvolume();
                    // Missing volumes default to 1.0 for speech and 0.6 for background music
                    // before they are parsed as doubles.
                    if (TextUtils.isEmpty(textvolume)) {
                        textvolume = "1.0";
                    }
                    String str = textvolume;
                    if (TextUtils.isEmpty(bgvolume)) {
                        bgvolume = "0.6";
                    }
                    String str2 = bgvolume;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "list");
                    bundle.putString("wkId", worksBean.getWkid());
                    bundle.putString("wkName", worksBean.getWkname());
                    bundle.putString("wkUrl", worksBean.getMusicpath());
                    bundle.putString("ttsText", worksBean.getVoicetext());
                    bundle.putString("speakerHead", worksBean.getHeadpath());
                    bundle.putString("speakerName", worksBean.getVoiceauthor());
                    bundle.putString("speakerCode", worksBean.getSpeakercode());
                    bundle.putString("speakerId", worksBean.getZbid());
                    // Speech rate and intonation go through Integer.parseInt, so they must hold
                    // integer text; for example, "50" becomes 50.
                    bundle.putInt("speakerSpeed", Integer.parseInt(worksBean.getSpeechrate()));
                    bundle.putInt("speakerPitch", Integer.parseInt(worksBean.getIntonation()));
                    bundle.putString("bgMusicName", worksBean.getBgname());
                    bundle.putString("bgMusicUrl", worksBean.getBgmusic());
                    bundle.putDouble("speakerVolume", Double.parseDouble(str));
                    bundle.putDouble("bgVolume", Double.parseDouble(str2));
                    bundle.putInt("speakerDelayTime", worksBean.getTextdelaytime());
                    bundle.putInt("bgDelayTime", worksBean.getBgdelaytime());
                    bundle.putString("extType", worksBean.getExttype());
                    bundle.putLong("audioUTime", worksBean.getAudioutime());
                    ownerFragment2.startActivityWithExtras(TtsWorkActivity.class, bundle);
                    return;
                } else if ("2".equals(ownerFragment2.reeditOperation)) {
                    ownerFragment2.reeditWork(worksBean, "");
                    return;
                } else if ("3".equals(ownerFragment2.reeditOperation)) {
                    // worksId was just set from this work, so mode "3" passes the work's own id.
                    ownerFragment2.reeditWork(worksBean, ownerFragment2.worksId);
                    return;
                } else {
                    return;
                }
        }
    }
}
