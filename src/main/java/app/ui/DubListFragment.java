/*
 * Shows the signed-in user's dubbing works in a paged, pull-to-refresh list, plays one work at a
 * time, and exports works as MP3 or MP4. The view model loads pages for this fragment and reports
 * results through the LiveData observers registered in initListener. Refresh and RefreshTtsEvent
 * restart from page 1, while load-more advances pageIndex. One MediaPlayer serves every row, and
 * playingPosition links its prepared and completion callbacks to a single row's play status. MP4
 * export builds a video from a generated text image and the downloaded MP3 using an ffmpeg-style
 * command, so the audio must be downloaded to dubFilePath first.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.WorksBean;
import com.elbeza.write.melonai.bean.event.ReeditWorksEvent;
import com.elbeza.write.melonai.bean.event.RefreshTtsEvent;
import com.elbeza.write.melonai.control.activity.MainActivity;
import com.elbeza.write.melonai.control.adapter.RecordDubAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiConfig;
import app.api.AutoDisposeProvider;
import app.api.ResponseMapper;
import app.api.RetrofitProvider;
import app.base.PermissionFragment;
import app.databinding.DubListBinding;
import app.dialog.ConfirmDialog;
import app.dialog.CouponDialog;
import app.dialog.ShareDialogFragment;
import app.listener.CallbackDispatcher;
import app.listener.ClickDispatcher;
import app.listener.DialogDismissListener;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.util.AppUtils;
import app.util.MediaUtils;
import app.util.StorageUtils;
import app.viewmodel.WorksCallback;
import app.viewmodel.SpeakerWorksViewModel;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's dubbing works a page at a time and plays one at a time through a single
 * MediaPlayer. It also exports a work as MP3 or as MP4, with or without subtitles. onRefresh() reloads
 * from the first page and onLoadMore() loads the next page.
 */
public final class DubListFragment extends PermissionFragment implements com.scwang.smart.refresh.layout.listener.OnRefreshListener, com.scwang.smart.refresh.layout.listener.OnLoadMoreListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Holds WorksBean items; the player callbacks index into it with playingPosition, and a
     * refresh clears it before reloading page 1.
     */
    public ArrayList works;
    public RecordDubAdapter adapter;
    public SpeakerWorksViewModel viewModel;
    public View emptyView;
    public View footerView;
    public TextView vEmptyTip;
    public TextView vGotoCreate;
    /**
     * Page number passed to loadWorks, starting at 1; it is reset to 1 on refresh and on
     * RefreshTtsEvent, and incremented on load-more.
     */
    public int pageIndex;
    public int pageSize;
    /**
     * When true, onLoadMore stops requesting pages and puts the footer into its no-more-data
     * state.
     */
    public boolean isLastPage;
    /**
     * Index in works of the row bound to mediaPlayer, or -1 when none is; the player callbacks
     * ignore any value outside 0 to works.size()-1.
     */
    public int playingPosition;
    public WorksBean selectedWork;
    public String worksId;
    /**
     * Export format, "mp3" by default; exportMp4 treats "mp4srt" as the subtitle variant and any
     * other value as a plain MP4.
     */
    public String exportType;
    /**
     * Local path of the downloaded MP3, audioDir/fileName.mp3; exportMp4 reads its duration and
     * uses it as the video's audio input.
     */
    public String dubFilePath;
    public String sourceType;
    public String mp4FilePath;
    public int subtitleState;
    public String reeditOperation;
    public String audioDir;
    public String videoDir;
    public String subtitleDir;
    public String defaultBgName;
    public String audioUrl;
    public String unusedString;
    public String unusedString2;
    public String unusedString3;
    public String unusedString4;
    public String fileName;
    public long createTime;
    public MediaPlayer mediaPlayer;
    // The subtitle export: the async task id, the downloaded .srt file and its name, and the MP4 with burnt-in subtitles.
    public String subtitleTaskId;
    public String srtFilePath;
    public String srtFileName;
    public String subtitleMp4Path;
    public static final int DEFAULT_FLAG;

    /**
     * Defaults are page 1 with 20 items per page, MP3 export, and playingPosition -1, so no row is
     * bound to the player.
     */
    public DubListFragment() {
        works = new ArrayList();
        pageIndex = 1;
        pageSize = 20;
        exportType = "mp3";
        sourceType = "local";
        subtitleState = 0;
        audioDir = StorageUtils.audioMp3Dir;
        videoDir = StorageUtils.videoMp4Dir;
        subtitleDir = StorageUtils.dubbingDir;
        defaultBgName = StorageUtils.audioSrtDir;
        playingPosition = -1;
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dub_list_fragment, container, false);
        // id tracks the view being looked up, so the exception below names whichever required
        // child was missing: the list or the refresh layout.
        int id = 2131231337;
        RecyclerView recyclerView = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView != null) {
            id = 2131231403;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) app.util.ToastUtils.findChildViewById(2131231403, view);
            if (refreshLayout != null) {
                return new DubListBinding((LinearLayout) view, recyclerView, refreshLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // The player is created here because initData attaches its listeners, so initView must run
        // before initData; viewModel must also already be assigned by initListener for the
        // loadWorks call below.
        initPlayer();
        ((DubListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        ((DubListBinding) binding).recyclerView.setHasFixedSize(true);
        this.emptyView = LayoutInflater.from(this.activity).inflate(R.layout.empty_view, ((DubListBinding) this.binding).recyclerView, false);
        this.footerView = LayoutInflater.from(this.activity).inflate(R.layout.component_footer, ((DubListBinding) this.binding).recyclerView, false);
        this.vEmptyTip = (TextView) this.emptyView.findViewById(R.id.vTip);
        this.vGotoCreate = (TextView) this.emptyView.findViewById(R.id.vGotoCreate);
        this.vEmptyTip.setText("暂无作品，去制作配音吧～");
        this.vGotoCreate.setText("去配音");
        this.adapter = new RecordDubAdapter();
        this.adapter.setEmptyView(emptyView);
        ((DubListBinding) this.binding).recyclerView.setAdapter(this.adapter);
        // Requests the first page as soon as the adapter is attached.
        viewModel.loadWorks(this, pageIndex, pageSize);
    }

    @Override
    public final void initData() {
        ((DubListBinding) this.binding).refreshLayout.setOnRefreshListener(this);
        ((DubListBinding) this.binding).refreshLayout.setOnLoadMoreListener(this);
        this.mediaPlayer.setOnPreparedListener(this);
        this.mediaPlayer.setOnCompletionListener(this);
        this.vGotoCreate.setOnClickListener(new ClickDispatcher(17, this));
        this.adapter.setOnItemClickListener(new CallbackDispatcher(20, this));
        // Registers which row children deliver child clicks; taps on the settings, play and export
        // views go to DubWorkItemClickListener.
        this.adapter.addChildClickViewIds(R.id.vSetting, R.id.itemPlay, R.id.export_view);
        this.adapter.setOnItemChildClickListener(new DubWorkItemClickListener(this));
    }

    @Override
    public final void initListener() {
        // The view model is scoped to this fragment's ViewModelStore, and each LiveData below is
        // observed with the fragment as lifecycle owner, so updates arrive only while the fragment
        // is active.
        viewModel = new ViewModelProvider(this.getViewModelStore(), new ViewModelProvider.NewInstanceFactory()).get(SpeakerWorksViewModel.class);
        viewModel.works.observe(this, new WorksObserver(this, 0));
        viewModel.textResult.observe(this, new SubtitleExportObserver(this, 0));
        viewModel.asyncProcess.observe(this, new TtsWorkObserver(this, 0));
        viewModel.downloadSuccess.observe(this, new WorksObserver(this, 1));
        viewModel.downloadFinished.observe(this, new SubtitleExportObserver(this, 1));
        viewModel.selectedWorks.observe(this, new TtsWorkObserver(this, 1));
        viewModel.worksUpdated.observe(this, new WorksObserver(this, 2));
        viewModel.errorData.observe(this, new SubtitleExportObserver(this, 2));
    }

    public final void initPlayer() {
        // Reuses an existing player and only creates one on first use or after onDestroyView has
        // released it and set the field to null.
        if (this.mediaPlayer == null) {
            this.mediaPlayer = new MediaPlayer();
        }

        // Full volume on both channels and no looping, so the completion callback fires once per
        // playback.
        this.mediaPlayer.setVolume(1.0F, 1.0F);
        this.mediaPlayer.setLooping(false);
        this.mediaPlayer.setScreenOnWhilePlaying(true);
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((DubListBinding) binding).refreshLayout.finishRefresh(800);
        this.pageIndex = 1;
        // Clears the loaded items so the list is rebuilt from page 1.
        this.works.clear();
        viewModel.loadWorks(this, pageIndex, pageSize);
    }

    @Override
    public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        ((DubListBinding) binding).refreshLayout.finishLoadMore(800);
        // Example: with pageIndex 2 and isLastPage false, the next request is page 3 with 20
        // items; otherwise a toast is shown and no request is made.
        if (!isLastPage) {
            ++this.pageIndex;
            viewModel.loadWorks(this, pageIndex, pageSize);
        } else {
            this.showToast(this.getResources().getString(R.string.none_more_data));
            ((SmartRefreshLayout) refreshLayout).finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Ignores stale callbacks: after stopPlayback sets playingPosition to -1, or after a
        // refresh shrinks works, no row is touched; otherwise the row's status goes back to 0.
        if (this.works != null && this.works.size() > 0 && this.playingPosition < this.works.size() && this.playingPosition != -1) {
            ((WorksBean) this.works.get(this.playingPosition)).setPlayStatus(0);
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Playback starts only once the player is prepared and a valid row is bound, and that
        // row's status is then set to 2. Example: with 3 works and playingPosition 3, the check
        // fails and start() is never called.
        if (this.works != null && this.works.size() > 0 && this.playingPosition < this.works.size() && this.playingPosition != -1) {
            this.mediaPlayer.start();
            ((WorksBean) this.works.get(this.playingPosition)).setPlayStatus(2);
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Delivered on the main thread, so it can clear works and call the view model directly; it
     * reloads from page 1 only when the event's refresh flag is set.
     */
    @org.greenrobot.eventbus.Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessage(RefreshTtsEvent event) {
        if (event.isRefresh()) {
            this.pageIndex = 1;
            this.works.clear();
            viewModel.loadWorks(this, pageIndex, pageSize);
        }

    }

    /**
     * Static helper that takes the fragment explicitly; the target picked in the share dialog is
     * handled by ExportTargetCallback.
     */
    public static void showShareDialog(DubListFragment fragment) {
        ShareDialogFragment dialog = ShareDialogFragment.newInstance();
        dialog.setOnShareClickListener(new ExportTargetCallback(fragment));
        dialog.show(fragment.getChildFragmentManager(), "ShareDialogFragment");
    }

    public static void downloadAudio(DubListFragment fragment) {
        if (!StorageUtils.fileExists(fragment.audioDir)) {
            StorageUtils.createDir(fragment.audioDir);
        }

        if (!TextUtils.isEmpty(fragment.audioUrl) && !TextUtils.isEmpty(fragment.fileName)) {
            // Example: fileName "demo" gives audioDir + "/demo.mp3", and that path stays in
            // dubFilePath for a later exportMp4.
            fragment.dubFilePath = fragment.audioDir + "/" + fragment.fileName + ".mp3";
            fragment.showMessage("下载中...");
            // The download result comes back through the view model's LiveData, not as a return
            // value.
            fragment.viewModel.downloadFile(fragment, fragment.audioUrl, fragment.dubFilePath);
        } else {
            fragment.showToast("音频找不到了，无法下载");
        }

    }

    public final void exportMp4() {
        if (!StorageUtils.fileExists(subtitleDir)) {
            StorageUtils.createDir(subtitleDir);
        }

        if (!StorageUtils.fileExists(videoDir)) {
            StorageUtils.createDir(videoDir);
        }

        // dubFilePath must already point to the downloaded MP3, since both the duration and the
        // ffmpeg audio input are read from it.
        if (!TextUtils.isEmpty(audioUrl) && !TextUtils.isEmpty(fileName)) {
            // Converts the duration from milliseconds to whole seconds, rounding up: 61500 ms
            // gives 61.5 and then 62, so the -t limit never cuts off the audio.
            int duration = (int) Math.ceil((double) AppUtils.getAudioDuration(dubFilePath) / (double) 1000.0F);
            // The mp4srt output is written to the subtitle working directory, and a plain MP4 goes
            // to videoDir.
            if ("mp4srt".equals(exportType)) {
                mp4FilePath = subtitleDir + "/" + fileName + ".mp4";
            } else {
                mp4FilePath = videoDir + "/" + fileName + ".mp4";
            }

            String imageFilePath = subtitleDir + "/" + fileName + ".png";
            // Renders fileName as text into a PNG that serves as the looped video frame; if
            // rendering fails, the export stops with a toast before any command runs.
            boolean imageResult = MediaUtils.writeTextImage(imageFilePath, fileName);
            if (!imageResult) {
                showToast("MP4导出失败，请稍后再试");
                return;
            }

            if ("mp4srt".equals(exportType)) {
                showMessage("MP4生成中...");
            } else {
                showMessage("MP4导出中...");
            }

            // Loops the still image for the length of the audio to build the video.
            String ffmpegCmd = String.format(" -y -f image2 -loop 1 -i \"%s\" -i \"%s\" -pix_fmt yuv420p -t %s -vcodec libx264 \"%s\"", imageFilePath, dubFilePath, duration, mp4FilePath);
            // The command runs asynchronously, so this method returns before the MP4 file exists.
            app.util.CommonUtils2.executeAsync(ffmpegCmd, new TaskEventCallback(this, 1), new GenericCallback(16), new MultiCallback(15));
        } else {
            this.showToast("音频找不到了，无法下载");
        }

    }

    /**
     * Fetches one work by worksId, sent as "wkid". The request runs on the io scheduler, results
     * are observed on the main thread, and the subscription is scoped to this fragment through
     * AutoDisposeProvider. WorksCallback passes the mapped result to the view model.
     */
    public final void requestWorkData() {
        app.util.CommonUtils2.showLoading(this.activity, this.getResources().getString(R.string.please_wait));
        SpeakerWorksViewModel model = viewModel;
        String id = this.worksId;
        int state = ApiConfig.state;
        HashMap<String, Object> map = new HashMap<>();
        map.put("wkid", id);
        io.reactivex.Observable call = RetrofitProvider.getApiService().getSpeakWork(map);
        ResponseMapper mapper = new ResponseMapper(11);
        io.reactivex.Observable observable = call.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        app.rx.observer.SourceHolder scopeProvider = AutoDisposeProvider.from(this);
        WorksCallback observer = new WorksCallback(model, model);
        new app.rx.observer.ScopedObservable<>(observable, scopeProvider.source).subscribe(observer);
    }

    /**
     * Missing volumes fall back to 1.0 for text and 0.6 for background. speechrate and intonation
     * go through Integer.parseInt, so a null or non-numeric value throws NumberFormatException
     * before anything is posted.
     */
    public final void reeditWork(WorksBean work, String operationType) {
        String textVolume = work.getTextvolume();
        String bgVolume = work.getBgvolume();
        if (TextUtils.isEmpty(textVolume)) {
            textVolume = "1.0";
        }

        if (TextUtils.isEmpty(bgVolume)) {
            bgVolume = "0.6";
        }

        ReeditWorksEvent event = new ReeditWorksEvent(work.getVoicetext(), work.getHeadpath(), work.getVoiceauthor(), work.getSpeakercode(), work.getZbid(), Integer.parseInt(work.getSpeechrate()), Integer.parseInt(work.getIntonation()), work.getBgname(), work.getBgmusic(), Double.parseDouble(textVolume), Double.parseDouble(bgVolume), work.getTextdelaytime(), work.getBgdelaytime(), operationType);
        // The event is posted first, and only then is MainActivity opened with position 1.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        startActivityWithExtras(MainActivity.class, bundle);
    }

    public final void showReeditDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this.activity);
        dialog.messageText = "该作品保留时长已过期，需要重新合成再进行操作。";
        dialog.confirmText = "重新合成";
        dialog.cancelText = "取消";
        dialog.setOnClickBottomListener(new ConfirmDialog.ChoiceListener() {
            @Override
            public final void onCancel() {
            }

            @Override
            public final void onConfirm() {
                // reeditOperation is set to "3" before the fetch starts, so it is already in place
                // when the work data comes back.
                reeditOperation = "3";
                requestWorkData();
            }
        });
        dialog.show();
    }

    public final void showBottomDialog(String message) {
        CouponDialog couponDialog = new CouponDialog(this.activity);
        couponDialog.message = message;
        couponDialog.setOnClickBottomListener(new DialogDismissListener(couponDialog, 4));
        couponDialog.show();
    }

    public final void stopPlayback() {
        // Cleared first so that any pending prepared or completion callback is ignored; row
        // statuses are reset only if the player was actually playing.
        this.playingPosition = -1;
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
            // reset() returns the player to its idle state so it can take a new data source for
            // the next row.
            this.mediaPlayer.reset();
            if (this.works != null && this.works.size() > 0) {
                for (int i = 0; i < this.works.size(); ++i) {
                    ((WorksBean) this.works.get(i)).setPlayStatus(0);
                }

                this.adapter.notifyDataSetChanged();
            }
        }

    }

    public final void extractSubtitles(String fileUrl) {
        // subtitleState starts again at 0 for each extraction; the conversion result arrives
        // through the view model's LiveData.
        subtitleState = 0;
        showMessage("提取字幕中...");
        viewModel.convertAudio(this, fileUrl);
    }

    @Override
    public final void onDestroyView() {
        // Releases the native player with the view and sets the field to null, so initPlayer
        // builds a new player if the view is created again.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }

        super.onDestroyView();
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
