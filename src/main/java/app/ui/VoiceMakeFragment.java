/*
 * Turns typed text into a spoken track and then into a finished mix that is played locally or sent
 * on for saving. Text goes to the TTS service in one request, or is split at "[N.Ns]" pause
 * markers into segments that are requested one at a time, cached under dirPath by a digest of
 * text, speaker id, speed and pitch, then delayed and joined with FFmpeg. WorkMessageHandler moves
 * each run to the next stage, where prepareMix adds background music or white noise. Shared
 * mutable fields and UserPrefs carry all state, so initListener, initView and initData must run
 * before clicks arrive.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ConcatMusicModel;
import com.elbeza.write.melonai.bean.ContentModel;
import com.elbeza.write.melonai.bean.LoginResponse;
import com.elbeza.write.melonai.bean.MakeWorksRequest;
import com.elbeza.write.melonai.bean.SettingParamsResponse;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.SyncTtsResponse;
import com.elbeza.write.melonai.bean.TypedPart;
import com.elbeza.write.melonai.bean.event.ReeditWorksEvent;
import com.elbeza.write.melonai.control.activity.BgMusicActivity;
import com.elbeza.write.melonai.control.activity.LoginActivity;
import com.elbeza.write.melonai.control.activity.SpeakerActivity;
import com.elbeza.write.melonai.control.adapter.DefaultSpeakerAdapter;
import com.elbeza.write.melonai.control.base.BaseApplication;
import com.elbeza.write.melonai.database.entity.SpeakerParamEntity;

import app.api.AutoDisposeProvider;
import app.api.ResponseParser;
import app.api.RetrofitProvider;
import app.base.OssSignerCredentialProvider;
import app.base.PermissionFragment;
import app.api.ApiRequest;
import app.data.db.SpeakerParamRepository;
import app.databinding.MakeWorksBinding;
import app.dialog.ArticleTitleInputFragment;
import app.dialog.AuditionTimesZeroFragment;
import app.dialog.ConfirmDialog;
import app.dialog.OpenVipDialog;
import app.dialog.ProgressDialog;
import app.dialog.SpeakerSettingsDialog;
import app.dialog.TwoButtonDialog;
import app.listener.ActionDispatcher;
import app.listener.ExportActionHandler;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.listener.PlaybackCompletionListener;
import app.listener.TtsPreparedListener;
import app.dispatch.UiRunnable;
import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.SoftKeyboardWatcher;
import app.util.StorageUtils;
import app.util.UserPrefs;
import app.util.ViewUtils;
import app.viewmodel.NonEmptyHistoryCallback;
import app.viewmodel.SpeakerWorksViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for every button and its own touch listener for the text
 * box, so both onClick and onTouch tell sources apart by view id.
 */
public final class VoiceMakeFragment extends PermissionFragment implements View.OnClickListener, View.OnTouchListener {

    public static final int DEFAULT_FLAG = 0;

    // Handler 消息类型
    private static final int WORK_STATE_INIT = 200;
    /**
     * The handler dismisses the loading indicator and shows a "try again later" toast.
     */
    private static final int WORK_STATE_ERROR = 999;
    /**
     * msg.obj must be a String; the handler stores it in taskResult and posts the work record
     * through addWorks.
     */
    private static final int WORK_STATE_NETWORK_SUCCESS = 500;
    /**
     * The handler closes the loading dialog and shows a one-button dialog built from a string
     * resource.
     */
    private static final int WORK_STATE_NETWORK_ERROR = 400;
    /**
     * The handler recomputes percent from currentCount and totalCount and pushes it into the
     * loading dialog.
     */
    private static final int WORK_STATE_UPDATE_PROGRESS = 300;

    /**
     * Request codes share the startActivityForResult namespace, so they never clash with the
     * handler codes above even though REQUEST_CODE_BGM and WORK_STATE_INIT are both 200.
     */
    private static final int REQUEST_CODE_SPEAKER = 100;
    private static final int REQUEST_CODE_BGM = 200;

    /**
     * updatePlaybackUi treats every other value, such as the 0 passed by stopPlayback, as "not
     * playing".
     */
    private static final int PLAYBACK_STATE_PLAYING = 1;

    /**
     * DEFAULT_MODE previews the mix locally; PREMIUM_MODE, set only by the export button, goes
     * through the title dialog and upload path instead.
     */
    public static final int DEFAULT_MODE = 0;
    private static final int PREMIUM_MODE = 1;

    /**
     * Created lazily in synthesizeText as a single-thread executor and shut down in onDestroyView,
     * so a later synthesis must recreate it.
     */
    public ExecutorService workExecutor;
    /**
     * Holds only the most recent TTS subscription; each new request overwrites it, and
     * onDestroyView disposes whatever is stored last.
     */
    public io.reactivex.disposables.Disposable requestDisposable;
    public ProgressDialog loadingDialog;
    public SpeakerParamRepository speakerParamRepository;
    public OSS ossClient;
    public SpeakerWorksViewModel worksViewModel;
    public MediaPlayer voicePlayer;
    public MediaPlayer auditionPlayer;
    /**
     * Working copy of the text; clampTextLength and the non-VIP preview limit in startGeneration
     * can shorten it in place before hashing.
     */
    public String textContent;
    public int outputMode;
    /**
     * Final voice track, dirPath + "/" + textHash + ".mp3"; its presence with non-zero length lets
     * startGeneration skip synthesis entirely.
     */
    public String audioFilePath;
    /**
     * Download target for a whole-text TTS result, dirPath + "/origin-" + textHash, with no
     * extension.
     */
    public String originAudioPath;
    public String audioUrl;
    public String textHash;
    public String worksId;
    public String taskResult;
    /**
     * Digest over the text and every mix setting; changing any setting therefore gives a new
     * uploadPath and forces a fresh mix.
     */
    public String mixHash;
    /**
     * Output of the last FFmpeg stage and the file uploadAudio sends; named dirPath + "/mix" +
     * mixHash + ".mp3".
     */
    public String uploadPath;
    /**
     * Seconds: speakerATime + textDurationSec + backgroundBTime, as computed in prepareMix.
     */
    public int totalDurationSec;
    public int textDurationSec;
    public DefaultSpeakerAdapter speakerAdapter;
    /**
     * Floor of the background track length in seconds, while textDurationSec is a ceiling, so fit
     * checks in prepareMix err toward "too short".
     */
    public int bgMusicDurationSec;
    /**
     * Raw JSON of the recent-speakers list stored under "make_speakers".
     */
    public String selectedSpeakerJson;
    /**
     * Total duration as "HH:MM:SS", fed to FFmpeg -t when trimming background music.
     */
    public String trimTime;
    public SpeakerBean selectedSpeaker;
    public String speakerName;
    public String speakerHead;
    public String speakerCode;
    public String speakerId;
    public SettingParamsResponse params;
    /**
     * Speakers shown in the grid; after selectSpeaker with refresh it holds at most four, the
     * chosen one first.
     */
    public List<SpeakerBean> speakerList = new ArrayList<>();
    public String vipFlag = "0";
    /**
     * Speaker flag; when it is neither "0" nor empty (null counts as set), startGeneration sends
     * the whole text in one request and does not split on pause markers.
     */
    public String pause = "0";
    public String ispitch = "0";
    /**
     * Volume value sent to the TTS service as text, separate from the FFmpeg multiplier
     * speakerVolume.
     */
    public int speakerVol = 95;
    public boolean hasBgMusic = false;
    public int speakerSpeed = 0;
    public int speakerPitch = 0;
    /**
     * FFmpeg volume multipliers: speakerVolume scales the voice, backgroundVolume the music; 1.0
     * leaves a track unchanged.
     */
    public double speakerVolume = 1.0;
    public double backgroundVolume = 0.6;
    /**
     * Seconds of music before each text repeat when the background loops; also the lower bound of
     * the ducking window in fadeBgMusic.
     */
    public int backgroundDelayTime = 5;
    /**
     * Leading and trailing seconds counted into totalDurationSec, so with defaults a 12 s text
     * gives 5 + 12 + 5 = 22 s.
     */
    public int speakerATime = 5;
    public int backgroundBTime = 5;
    /**
     * Mix switches: loopBgMusic repeats the text over the music, fadeBgMusic lowers music to one
     * fifth while text plays, addSilence appends the white-noise file.
     */
    public boolean loopBgMusic = false;
    public boolean fadeBgMusic = true;
    public boolean addSilence = true;
    /**
     * How many text cycles fit in the background track; set only in the looping branch of
     * prepareMix.
     */
    public int loopCount = 0;
    public String ttsExtraA = "";
    public String ttsExtraB = "0";
    public String ttsExtraC = "2";
    public String bgMusicName = "";
    public String bgMusicPath = "";
    public String bgMusicUrl = "";
    public boolean isPlaying = false;
    /**
     * Index of the speaker being auditioned, -1 when none; stopAudition resets it every time it
     * runs.
     */
    public int playingIndex = -1;
    /**
     * Character cap for the text box: 5000, or 8000 when the stored user has isvalidsvip equal to
     * "1".
     */
    public int maxTextLength = 5000;
    /**
     * Characters a non-VIP user may preview; read from the "audition_number" preference, default
     * 100.
     */
    public int auditionTimes = 100;
    /**
     * Pause length in seconds chosen on the seek bar; the marker button inserts it as "[x.xs]",
     * which startGeneration parses back into silence.
     */
    public float volumeLevel = 0.5F;
    public String dirPath; // 词句缓存文件
    public String bgDirPath; // 背景音乐下载文件夹
    public String whiteMusicDirPath; // 白噪音文件
    /**
     * Intermediate FFmpeg outputs with fixed names, reused on each run and overwritten because
     * every command passes -y.
     */
    public String concatSilenceAudiofile;
    public String dirTempFilePath;
    public String cuttingBgMusicFile;
    public String fadeOutBgMusicFile;
    public String concatBgMusicFile;
    public String addTextDelayMusic;
    public String concatTextMusic;
    /**
     * Segment files with their lead-in delays, rebuilt by concatSegments from contentModels.
     */
    public ArrayList<ConcatMusicModel> concatMusicModelList;
    /**
     * Text segments split at pause markers, each carrying the accumulated silence in milliseconds
     * that comes before it.
     */
    public ArrayList<ContentModel> contentModels;
    /**
     * totalCount and currentCount drive the percentage in WORK_STATE_UPDATE_PROGRESS; both reset
     * to 0 when a run reaches WORK_STATE_INIT.
     */
    public int totalCount; // 长文本的合成片段总数
    public int currentCount;
    /**
     * Paging arguments for querySpeakers when a re-edit event arrives.
     */
    public int pageNo;
    public int pageSize;
    public WorkMessageHandler messageHandler;
    /**
     * Id of the work being re-edited, passed into MakeWorksRequest; empty for a new work.
     */
    public String oldWorkId;
    public String reeditFlag;

    /**
     * Paths are fixed when the fragment is built from StorageUtils values read at that moment;
     * every intermediate file sits inside the dubbing cache directory.
     */
    public VoiceMakeFragment() {
        String dubbingDir = StorageUtils.dubbingDir;
        dirPath = dubbingDir;
        bgDirPath = StorageUtils.bgMusicDir;
        whiteMusicDirPath = StorageUtils.whiteMusicFile;
        concatSilenceAudiofile = app.util.StringUtils.concat(dubbingDir, "/addWhiteVoice.mp3");
        dirTempFilePath = app.util.StringUtils.concat(dubbingDir, "/textVolumeMusic.mp3");
        cuttingBgMusicFile = app.util.StringUtils.concat(dubbingDir, "/cuttingBgMusic.mp3");
        fadeOutBgMusicFile = app.util.StringUtils.concat(dubbingDir, "/fadeBgMusic.mp3");
        concatBgMusicFile = app.util.StringUtils.concat(dubbingDir, "/concatBgMusic.mp3");
        addTextDelayMusic = app.util.StringUtils.concat(dubbingDir, "/textDelayMusic.mp3");
        concatTextMusic = app.util.StringUtils.concat(dubbingDir, "/concatTextMusic.mp3");
        concatMusicModelList = new ArrayList<>();
        contentModels = new ArrayList<>();
        totalCount = 0;
        currentCount = 0;
        pageNo = 1;
        pageSize = 10;
        // Created here so the handler binds to the constructing thread's Looper; handleMessage
        // then runs there even for messages sent from worker threads.
        messageHandler = new WorkMessageHandler(this);
        oldWorkId = "";
        reeditFlag = "0";
    }

    /**
     * Runs synchronously on the calling thread. adelay gets the same millisecond value for left
     * and right, so 1500 becomes "adelay=1500|1500", shifting both channels 1.5 s; output is
     * resampled to 44.1 kHz, 128 kbit/s.
     */
    public static void delayAudio(int delayInMillis, String inputPath, String savePath) {
        String[] args = FFmpegKitConfig.parseArguments(String.format(" -y -i %s -ar 44100 -ab 128k -filter_complex adelay=%s|%s %s", inputPath,
                Integer.valueOf(delayInMillis), Integer.valueOf(delayInMillis), savePath));
        FFmpegKitConfig.ffmpegExecute(new FFmpegSession(args, null, null, null, FFmpegKitConfig.getLogRedirectionStrategy()));
    }

    /**
     * Static helper that takes the fragment explicitly; it ensures the cache directory exists
     * first. Whole-text downloads pass suffix "zt" with an empty name, segments pass "fd" with
     * their hash, and AudioConvertCallback receives both. An empty url or path skips the request
     * and only shows a failure toast.
     */
    public static void downloadAudio(VoiceMakeFragment fragment, String url, String filePath, String suffix, String fileName) {
        if (!StorageUtils.fileExists(fragment.dirPath)) {
            StorageUtils.createDir(fragment.dirPath);
        }
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(filePath)) {
            ResponseParser.requestByIdAndTag(url, filePath).subscribe(new AudioConvertCallback(fragment, suffix, fileName));
        } else {
            fragment.showToast("音频开小差了，合成失败");
        }
    }

    /**
     * The dialog reports its click through VipUpgradeCallback tagged 2, and the dialog impression
     * is tracked on each show.
     */
    public static void showAuditionLimitDialog(VoiceMakeFragment fragment) {
        AuditionTimesZeroFragment timesZeroFragment = new AuditionTimesZeroFragment();
        timesZeroFragment.setArguments(new Bundle());
        timesZeroFragment.setOnAuditionTimesZeroClickListener(new VipUpgradeCallback(fragment, 2));
        timesZeroFragment.show(fragment.getChildFragmentManager(), "AuditionTimesZeroFragment");
        app.util.ToastUtils.trackVipDialogShow("");
    }

    /**
     * Shown when the TTS service answers "1201"; the bottom buttons go to DialogCallbackAdapter
     * bound to this fragment.
     */
    public static void showLoginRequired(VoiceMakeFragment fragment) {
        ConfirmDialog tip = new ConfirmDialog(fragment.activity);
        tip.titleText = "";
        tip.messageText = "使用当前主播需要先登录";
        tip.confirmText = "";
        tip.setOnClickBottomListener(new DialogCallbackAdapter(fragment));
        tip.show();
    }

    /**
     * Reuses an existing player and only reapplies volume, looping and screen-on settings, so
     * calling it twice is harmless.
     */
    public final void initAuditionPlayer() {
        if (auditionPlayer == null) {
            auditionPlayer = new MediaPlayer();
        }
        // 独立的音量设置
        auditionPlayer.setVolume(1.0F, 1.0F);
        auditionPlayer.setLooping(false);
        auditionPlayer.setScreenOnWhilePlaying(true);
    }

    /**
     * The loading dialog is closed and both players are stopped, reset, released and nulled so
     * initBgPlayer or initAuditionPlayer build fresh ones. The executor is shut down and any live
     * request disposed. Pending handler messages are removed last, which keeps a queued
     * WORK_STATE_INIT from running prepareMix against a destroyed view.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // 销毁对话框
        dismissLoading();
        // 播放
        MediaPlayer player = voicePlayer;
        if (player != null) {
            player.stop();
            voicePlayer.reset();
            voicePlayer.release();
            voicePlayer = null;
        }
        // 试听
        MediaPlayer player1 = auditionPlayer;
        if (player1 != null) {
            player1.stop();
            auditionPlayer.reset();
            auditionPlayer.release();
            auditionPlayer = null;
        }
        ExecutorService service = workExecutor;
        if (service != null) {
            service.shutdown();
            workExecutor = null;
        }
        io.reactivex.disposables.Disposable disposable = requestDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            requestDisposable.dispose();
        }
        messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Null or empty text leaves the box untouched. Otherwise the text is cut to the cap, written
     * back with the cursor at the end, and the counter reads, for example, "120/5000".
     */
    public final void clampTextLength() {
        if (!TextUtils.isEmpty(textContent)) {
            LoginResponse.UserRichBean userRich = UserPrefs.getUserRich(activity);
            boolean userVip = userRich != null ? "1".equals(userRich.getIsvalidsvip()) : false;
            int limit = 5000;
            if (userVip) {
                limit = 8000;
            } else {
                UserPrefs.isVip(activity);
            }
            maxTextLength = limit;
            int length = textContent.length();
            int max = maxTextLength;
            if (length > max) {
                // 超过限制长度，截取
                textContent = textContent.substring(0, max);
            }
            ((MakeWorksBinding) binding).etContent.setText(textContent);
            ((MakeWorksBinding) binding).etContent.setSelection(textContent.length());
            ((MakeWorksBinding) binding).tvWordCount.setText(textContent.length() + "/" + maxTextLength);
        }
    }

    /**
     * Input 0 is the music at backgroundVolume and input 1 the voice at speakerVolume, delayed by
     * delayInMillis. apad pads the voice with silence, so -shortest ends the output with the
     * music. amerge joins both and -ac 2 folds the result back to stereo in uploadPath. The three
     * callbacks are handed to executeAsync.
     */
    public final void mixWithBgMusic(int delayInMillis, String musicPath, String audioPath) {
        showMessage("");
        app.util.CommonUtils2.executeAsync(String.format(" -y -i %s -i %s -filter_complex \"[0:a]aformat=sample_fmts=fltp:channel_layouts=stereo,volume=%s[a0];[1:a]aformat=sample_fmts=fltp:channel_layouts=stereo,volume=%s,adelay=%s|%s|%s,apad[a1];[a0][a1]amerge=inputs=2[aout]\" -shortest -map [aout] -ar 44100 -ab 128k -ac 2 %s",
                musicPath, audioPath, Double.valueOf(backgroundVolume), Double.valueOf(speakerVolume),
                Integer.valueOf(delayInMillis), Integer.valueOf(delayInMillis), Integer.valueOf(delayInMillis), uploadPath),
                new SpeakerItemClickListener(this), new GenericCallback(13), new ApiRequest(5));
    }

    /**
     * Joins cached segment files into audioFilePath. Each file path is rebuilt from the same
     * digest startGeneration used, trimmed text + speakerId + speed + pitch. The scan stops at the
     * first missing file, so only a leading run of segments is joined. With nothing found, it just
     * closes the loading dialog.
     */
    public final void concatSegments() {
        // 以防万一清理语音集合
        concatMusicModelList.clear();
        // Clearing first keeps entries from an earlier run from being joined again.
        for (int i = 0; i < contentModels.size(); i++) {
            String fileCode = app.util.CommonUtils2.digest(contentModels.get(i).getFileText().trim() + speakerId + speakerSpeed + speakerPitch);
            String filePath = app.util.StringUtils.append(new StringBuilder(), dirPath, "/", fileCode, "");
            if (!StorageUtils.fileExists(filePath)) {
                break;
            }
            ConcatMusicModel bean = new ConcatMusicModel(filePath, contentModels.get(i).getDelayTime());
            concatMusicModelList.add(bean);
        }
        if (concatMusicModelList.size() > 0) {
            ArrayList<ConcatMusicModel> models = concatMusicModelList;
            // A single segment needs no concat: delaying it straight into audioFilePath is the
            // whole job, and then the handler starts the next stage.
            if (models.size() == 1) {
                // 语音只有一个的时候，添加延时后生成文件
                models.get(0).getDelayTime();
                String addSilenceMusic = models.get(0).getFilePath();
                String addSilenceFilePath = audioFilePath;
                delayAudio(models.get(0).getDelayTime(), addSilenceMusic, addSilenceFilePath);
                dismissLoading();
                messageHandler.sendEmptyMessage(WORK_STATE_INIT);
            } else {
                // 先给每个片段添加前置延时
                for (int i = 0; i < models.size(); i++) {
                    models.get(i).getDelayTime();
                    delayAudio(models.get(i).getDelayTime(), models.get(i).getFilePath(), dirPath + "/" + i + ".mp3");
                }
                // 构建 FFmpeg 命令进行拼接
                String outputPath = audioFilePath;
                int inputSize = models.size();
                StringBuilder filterComplex = app.util.StringUtils.builder(" -y");
                for (int i = 0; i < inputSize; i++) {
                    filterComplex.append(" -i ");
                    filterComplex.append(dirPath);
                    filterComplex.append("/");
                    filterComplex.append(i);
                    filterComplex.append(".mp3");
                }
                // Only the concat step is asynchronous; its callbacks are VipUpgradeCallback
                // tagged 0 plus MultiCallback and GenericCallback instances.
                app.util.CommonUtils2.executeAsync(filterComplex.append(" -filter_complex ").append("[0:0][1:0]concat=n=").append(inputSize)
                        .append(":v=0:a=1[a] -map [a] ").append(outputPath).toString(), new VipUpgradeCallback(this, 0),
                        new MultiCallback(11), new GenericCallback(9));
            }
        } else {
            dismissLoading();
        }
    }

    /**
     * Resetting first lets one player be reused for any file. Playback is left to the
     * OnPreparedListener set in initData; isPlaying and the button label switch before preparation
     * finishes. An IOException from setDataSource is only printed, so state is not changed.
     */
    public final void playAudio(String filePath) {
        try {
            if (voicePlayer == null) {
                initBgPlayer();
            }
            voicePlayer.reset();
            voicePlayer.setDataSource(filePath);
            // 异步准备 MediaPlayer
            voicePlayer.prepareAsync();
            isPlaying = true;
            updatePlaybackUi(PLAYBACK_STATE_PLAYING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void updatePlaybackUi(int state) {
        if (state == PLAYBACK_STATE_PLAYING) {
            ((MakeWorksBinding) binding).tvAudition.setText("停止");
        } else {
            ((MakeWorksBinding) binding).tvAudition.setText("试听");
        }
    }

    /**
     * Confirming saves the text under "make_words" and starts generation; cancelling does nothing,
     * so the text stays unsaved.
     */
    public final void showLongTextDialog() {
        ConfirmDialog tip = new ConfirmDialog(activity);
        tip.messageText = getResources().getString(2131755094);
        tip.setOnClickBottomListener(new ConfirmDialog.ChoiceListener() {
            @Override
            public final void onConfirm() {
                UserPrefs.putStringPref(activity, "make_words", textContent);
                startGeneration();
            }

            @Override
            public final void onCancel() {}
        });
        tip.show();
    }

    /**
     * Runs only while isPlaying is set. reset, not release, returns the player to its idle state
     * so playAudio can reuse it.
     */
    public final void stopPlayback() {
        MediaPlayer player = voicePlayer;
        if (player != null && isPlaying) {
            player.stop();
            // 重置媒体
            voicePlayer.reset();
            isPlaying = false;
            updatePlaybackUi(0);
        }
    }

    /**
     * Leaving the screen silences both the speaker audition and the text preview.
     */
    @Override
    public final void onStop() {
        super.onStop();
        // 播放停止
        stopAudition();
        stopPlayback();
    }

    /**
     * playingIndex is cleared on every call, but the speaker play states and the grid are reset
     * only when the audition player was actually playing.
     */
    public final void stopAudition() {
        playingIndex = -1;
        MediaPlayer player = auditionPlayer;
        if (player != null && player.isPlaying()) {
            auditionPlayer.stop();
            auditionPlayer.reset();
            List<SpeakerBean> speakers = this.speakerList;
            if (speakers != null && speakers.size() > 0) {
                for (int i = 0; i < this.speakerList.size(); i++) {
                    this.speakerList.get(i).setPlayStatus(0);
                }
                speakerAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends the whole text in one request. The token is a digest of uid + did + text + speakerId +
     * speed + pitch, and vipLevel is the stored VIP type or "0". totalCount starts at 1 and is
     * replaced by the server's getTtstime, which the progress stage then divides by. Every
     * non-success code closes the dialog.
     */
    public final void synthesizeText() {
        if (TextUtils.isEmpty(textContent.trim())) {
            showToast("请输入文本内容");
            return;
        }
        // 转 md5 作为请求校验串
        String did = UserPrefs.getStringPref(activity, "did", null);
        String token = app.util.CommonUtils2.digest(app.util.StringUtils.builder(UserPrefs.getStringPref(activity, "uid", null), did)
                .append(textContent).append(speakerId).append(speakerSpeed).append(speakerPitch).toString());
        String vipLevel = UserPrefs.isVip(activity) ? UserPrefs.getVipType(activity) : "0";
        totalCount = 1;
        currentCount = 0;
        // 显示对话框
        ProgressDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.title = "";
            dialog.show();
            loadingDialog.updateProgress(0);
        }
        ResponseParser.syncTts(textContent, speakerId, String.valueOf(speakerVol), String.valueOf(speakerSpeed),
                String.valueOf(speakerPitch), ttsExtraA, ttsExtraB, ttsExtraC, token, textContent, vipLevel)
                .subscribe(new io.reactivex.Observer() {
            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                requestDisposable = disposable;
            }

            @Override
            public final void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String state = resp.getRc();
                if ("0".equals(state)) {
                    SyncTtsResponse model = (SyncTtsResponse) resp.getModel();
                    if (model != null) {
                        totalCount = model.getTtstime();
                        // The UiRunnable tagged 9 is only used for its run method; the thread
                        // wrapper is never started itself but executed by the pool.
                        Thread thread = new Thread(new UiRunnable(9, VoiceMakeFragment.this));
                        // 线程池为 null 或已关闭时，重新创建单线程池
                        ExecutorService service = workExecutor;
                        if (service == null || service.isShutdown()) {
                            workExecutor = Executors.newSingleThreadExecutor();
                        }
                        workExecutor.execute(thread);
                        audioUrl = model.getAudiourl();
                        // 开始下载语音
                        downloadAudio(VoiceMakeFragment.this, audioUrl, originAudioPath, "zt", "");
                    }
                } else if ("1701".equals(state)) {
                    dismissLoading();
                } else if ("1705".equals(state) || "1706".equals(state)) {
                    dismissLoading();
                    showAuditionLimitDialog(VoiceMakeFragment.this);
                } else if ("1704".equals(state)) {
                    dismissLoading();
                    ConfirmDialog tip = new ConfirmDialog(activity);
                    tip.messageText = "服务异常或文本有误\n请联系客服或检查文本";
                    tip.setOnClickBottomListener(new NoOpDialogListener());
                    tip.show();
                } else if ("1707".equals(state)) {
                    dismissLoading();
                } else if ("1201".equals(state)) {
                    dismissLoading();
                    showLoginRequired(VoiceMakeFragment.this);
                } else {
                    dismissLoading();
                    showToast("");
                }
            }

            @Override
            public final void onError(Throwable e) {
                e.printStackTrace();
                dismissLoading();
            }

            @Override
            public final void onComplete() {}
        });
    }

    /**
     * Requests one segment and downloads it as dirPath/fileName, where fileName is the digest
     * startGeneration gave it. The token is built from the full textContent, not the segment.
     * Response codes are handled exactly as in synthesizeText.
     */
    public final void synthesizeSegment(String text, String fileName) {
        // 转 md5 作为请求校验串
        String did = UserPrefs.getStringPref(activity, "did", null);
        String token = app.util.CommonUtils2.digest(app.util.StringUtils.builder(UserPrefs.getStringPref(activity, "uid", null), did)
                .append(textContent).append(speakerId).append(speakerSpeed).append(speakerPitch).toString());
        String vipLevel = UserPrefs.isVip(activity) ? UserPrefs.getVipType(activity) : "0";
        String outputPath = app.util.StringUtils.append(new StringBuilder(), dirPath, "/", fileName, "");
        ResponseParser.syncTts(text, speakerId, String.valueOf(speakerVol), String.valueOf(speakerSpeed),
                String.valueOf(speakerPitch), ttsExtraA, ttsExtraB, ttsExtraC, token, textContent, vipLevel)
                .subscribe(new io.reactivex.Observer() {
            @Override
            public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                requestDisposable = disposable;
            }

            @Override
            public final void onNext(Object result) {
                BaseResponse resp = (BaseResponse) result;
                String state = resp.getRc();
                if ("0".equals(state)) {
                    SyncTtsResponse model = (SyncTtsResponse) resp.getModel();
                    if (model != null) {
                        String segmentUrl = model.getAudiourl();
                        // 开始下载语音片段
                        downloadAudio(VoiceMakeFragment.this, segmentUrl, outputPath, "fd", fileName);
                    }
                } else if ("1701".equals(state)) {
                    dismissLoading();
                } else if ("1705".equals(state) || "1706".equals(state)) {
                    dismissLoading();
                    showAuditionLimitDialog(VoiceMakeFragment.this);
                } else if ("1704".equals(state)) {
                    dismissLoading();
                    ConfirmDialog tip = new ConfirmDialog(activity);
                    tip.messageText = "服务异常或文本有误\n请联系客服或检查文本";
                    tip.setOnClickBottomListener(new NoOpDialogListener());
                    tip.show();
                } else if ("1707".equals(state)) {
                    dismissLoading();
                } else if ("1201".equals(state)) {
                    dismissLoading();
                    showLoginRequired(VoiceMakeFragment.this);
                } else {
                    dismissLoading();
                    showToast("");
                }
            }

            @Override
            public final void onComplete() {}

            @Override
            public final void onError(Throwable e) {
                e.printStackTrace();
                dismissLoading();
            }
        });
    }

    /**
     * The object key is upload_dir (default "upfile") / formatted date / digest of a random UUID
     * plus the current millis, so repeat uploads never reuse a key. The bucket comes from
     * preferences; the upload reads uploadPath.
     */
    public final void uploadAudio() {
        showMessage("正在上传音频...");
        long currentTime = System.currentTimeMillis();
        String originFileKey = app.util.CommonUtils2.digest(UUID.randomUUID().toString() + currentTime) + "";
        String date = DateFormatUtils.format(currentTime, DateFormatUtils.DateFormatPattern.ALL_TIME_H);
        String fileKey = UserPrefs.getStringPref(BaseApplication.appContext, "upload_dir", "upfile") + "/" + date + "/" + originFileKey;
        // 创建上传请求
        MultipartUploadRequest put = new MultipartUploadRequest(
                UserPrefs.getStringPref(BaseApplication.appContext, "bucket_name", ""), fileKey, uploadPath);
        put.setProgressCallback(new ApiRequest(3));
        // 调用异步上传接口
        ossClient.asyncMultipartUpload(put, new OssUploadCallback(this, fileKey));
    }

    /**
     * Every view is looked up in a fixed order, and id always holds the one being checked, so the
     * exception names the first missing view. Some views are only checked for presence and are not
     * passed to the binding.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131427512, container, false);
        int id = 2131230895;
        ConstraintLayout topLayout = (ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230895, view);
        if (topLayout != null) {
            id = 2131230902;
            ConstraintLayout bottomLayout = (ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230902, view);
            if (bottomLayout != null) {
                id = 2131230916;
                if ((ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230916, view) != null) {
                    id = 2131230924;
                    if ((ConstraintLayout) app.util.ToastUtils.findChildViewById(2131230924, view) != null) {
                        id = 2131231000;
                        EditText etContent = (EditText) app.util.ToastUtils.findChildViewById(2131231000, view);
                        if (etContent != null) {
                            id = 2131231087;
                            if ((ImageView) app.util.ToastUtils.findChildViewById(2131231087, view) != null) {
                                id = 2131231091;
                                ImageView ivClear = (ImageView) app.util.ToastUtils.findChildViewById(2131231091, view);
                                if (ivClear != null) {
                                    id = 2131231127;
                                    if ((ImageView) app.util.ToastUtils.findChildViewById(2131231127, view) != null) {
                                        id = 2131231145;
                                        if ((ImageView) app.util.ToastUtils.findChildViewById(2131231145, view) != null) {
                                            id = 2131231171;
                                            LinearLayout llBgMusic = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231171, view);
                                            if (llBgMusic != null) {
                                                id = 2131231208;
                                                LinearLayout llSpeaker = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231208, view);
                                                if (llSpeaker != null) {
                                                    id = 2131231239;
                                                    LinearLayout llMoreSetting = (LinearLayout) app.util.ToastUtils.findChildViewById(2131231239, view);
                                                    if (llMoreSetting != null) {
                                                        id = 2131231365;
                                                        RecyclerView rvSpeaker = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231365, view);
                                                        if (rvSpeaker != null) {
                                                            id = 2131231371;
                                                            SeekBar sbVolume = (SeekBar) app.util.ToastUtils.findChildViewById(2131231371, view);
                                                            if (sbVolume != null) {
                                                                id = 2131231432;
                                                                View statusBar = app.util.ToastUtils.findChildViewById(2131231432, view);
                                                                if (statusBar != null) {
                                                                    id = 2131231533;
                                                                    TextView tvAudition = (TextView) app.util.ToastUtils.findChildViewById(2131231533, view);
                                                                    if (tvAudition != null) {
                                                                        id = 2131231539;
                                                                        TextView tvBgMusicName = (TextView) app.util.ToastUtils.findChildViewById(2131231539, view);
                                                                        if (tvBgMusicName != null) {
                                                                            id = 2131231647;
                                                                            if ((TextView) app.util.ToastUtils.findChildViewById(2131231647, view) != null) {
                                                                                id = 2131231648;
                                                                                if ((TextView) app.util.ToastUtils.findChildViewById(2131231648, view) != null) {
                                                                                    id = 2131231667;
                                                                                    TextView tvExport = (TextView) app.util.ToastUtils.findChildViewById(2131231667, view);
                                                                                    if (tvExport != null) {
                                                                                        id = 2131231681;
                                                                                        if ((TextView) app.util.ToastUtils.findChildViewById(2131231681, view) != null) {
                                                                                            id = 2131231692;
                                                                                            TextView tvVolume = (TextView) app.util.ToastUtils.findChildViewById(2131231692, view);
                                                                                            if (tvVolume != null) {
                                                                                                id = 2131231701;
                                                                                                TextView tvMake = (TextView) app.util.ToastUtils.findChildViewById(2131231701, view);
                                                                                                if (tvMake != null) {
                                                                                                    id = 2131231742;
                                                                                                    if ((TextView) app.util.ToastUtils.findChildViewById(2131231742, view) != null) {
                                                                                                        id = 2131231749;
                                                                                                        TextView tvWordCount = (TextView) app.util.ToastUtils.findChildViewById(2131231749, view);
                                                                                                        if (tvWordCount != null) {
                                                                                                            // The root is cast to LinearLayout, so the layout
                                                                                                            // root must be one for the binding to build.
                                                                                                            return new MakeWorksBinding((LinearLayout) view, topLayout,
                                                                                                                    bottomLayout, etContent, ivClear, llBgMusic, llSpeaker,
                                                                                                                    llMoreSetting, rvSpeaker, sbVolume, statusBar, tvAudition,
                                                                                                                    tvBgMusicName, tvExport, tvVolume, tvMake, tvWordCount);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The repository singleton is created with double-checked locking on its class. Both players
     * must exist here because initData attaches listeners to them. The OSS client is built once
     * and cached on the application, with 30 s timeouts, 5 concurrent requests and 2 retries. A
     * stored non-numeric "audition_number" would make parseInt throw.
     */
    @Override
    public final void initView() {
        ViewUtils.setViewsHeight(((MakeWorksBinding) binding).statusBar);
        // 初始化主播参数缓存
        if (SpeakerParamRepository.instance == null) {
            synchronized (SpeakerParamRepository.class) {
                if (SpeakerParamRepository.instance == null) {
                    SpeakerParamRepository.instance = new SpeakerParamRepository();
                }
            }
        }
        speakerParamRepository = SpeakerParamRepository.instance;
        initBgPlayer();
        // 初始试听音频播放器
        initAuditionPlayer();
        textContent = UserPrefs.getStringPref(activity, "make_words", null);
        // 限制长度
        clampTextLength();
        // 初始化OSS客户端
        BaseApplication application = BaseApplication.getInstance();
        if (application.ossClient == null) {
            OssSignerCredentialProvider credentialProvider = new OssSignerCredentialProvider();
            ClientConfiguration configuration = new ClientConfiguration();
            configuration.setConnectionTimeout(30000);
            configuration.setSocketTimeout(30000);
            configuration.setMaxConcurrentRequest(5);
            configuration.setMaxErrorRetry(2);
            OSSLog.enableLog();
            application.ossClient = new OSSClient(application,
                    UserPrefs.getStringPref(BaseApplication.appContext, "end_point", "http://oss.example/"),
                    credentialProvider, configuration);
        }
        ossClient = application.ossClient;
        // 加载状态对话框
        loadingDialog = new ProgressDialog(activity);
        ((MakeWorksBinding) binding).rvSpeaker.setLayoutManager(new GridLayoutManager(activity, 4));
        ((MakeWorksBinding) binding).rvSpeaker.setHasFixedSize(true);
        speakerAdapter = new DefaultSpeakerAdapter();
        ((MakeWorksBinding) binding).rvSpeaker.setAdapter(speakerAdapter);
        // 获取试听字数限制
        String auditionLimit = UserPrefs.getStringPref(activity, "audition_number", "100");
        if (!TextUtils.isEmpty(auditionLimit)) {
            auditionTimes = Integer.parseInt(auditionLimit);
        }
        selectedSpeakerJson = UserPrefs.getStringPref(activity, "make_speakers", null);
        // A stored non-empty speaker list selects its first entry without rewriting the list; an
        // empty or missing one falls back to loading speakers, which needs worksViewModel from
        // initListener.
        if (!TextUtils.isEmpty(selectedSpeakerJson)) {
            speakerList = new Gson().fromJson(selectedSpeakerJson, new SpeakerListToken().getType());
            if (speakerList != null && speakerList.size() > 0) {
                speakerAdapter.setNewInstance(speakerList);
                selectSpeaker(speakerList.get(0), false);
            } else {
                worksViewModel.loadSpeakers(this);
            }
        } else {
            worksViewModel.loadSpeakers(this);
        }
    }

    /**
     * Registers every listener. voicePlayer and auditionPlayer must already exist, so initView has
     * to run first.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void initData() {
        // 初始化键盘监听
        SoftKeyboardWatcher.attach(activity, new KeyboardVisibilityListener(this));
        ((MakeWorksBinding) binding).etContent.setOnTouchListener(this);
        ((MakeWorksBinding) binding).etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            // Replacing the text inside afterTextChanged fires the watcher again, but the second
            // pass sees text at the limit and does not replace it again. Setting the cursor to
            // maxTextLength is valid only because the new text is exactly that long.
            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                LoginResponse.UserRichBean userRich = UserPrefs.getUserRich(activity);
                boolean userVip = userRich != null ? "1".equals(userRich.getIsvalidsvip()) : false;
                int limit = 5000;
                if (userVip) {
                    limit = 8000;
                } else {
                    UserPrefs.isVip(activity);
                }
                maxTextLength = limit;
                if (length > maxTextLength) {
                    // 超过限制长度，截取
                    ((MakeWorksBinding) binding).etContent.setText(editable.toString().substring(0, maxTextLength));
                    ((MakeWorksBinding) binding).etContent.setSelection(maxTextLength); // 移动光标到最后
                }
                ((MakeWorksBinding) binding).tvWordCount.setText(
                        ((MakeWorksBinding) binding).etContent.getText().length() + "/" + maxTextLength);
                app.util.ToastUtils.trackDubClick("");
            }
        });
        ((MakeWorksBinding) binding).ivClear.setOnClickListener(this);
        ((MakeWorksBinding) binding).llSpeaker.setOnClickListener(this);
        ((MakeWorksBinding) binding).llMoreSetting.setOnClickListener(this);
        ((MakeWorksBinding) binding).llBgMusic.setOnClickListener(this);
        ((MakeWorksBinding) binding).tvAudition.setOnClickListener(this);
        ((MakeWorksBinding) binding).tvExport.setOnClickListener(this);
        ((MakeWorksBinding) binding).tvVolume.setOnClickListener(this);
        ((MakeWorksBinding) binding).tvMake.setOnClickListener(this);
        ((MakeWorksBinding) binding).sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 maps to 0.1 and progress 9 to 1.0; the label shows it with one
                // decimal and an "s", e.g. "0.5s".
                if (fromUser) { // 用户手动拖动 SeekBar
                    volumeLevel = (progress + 1) / 10.0F;
                    ((MakeWorksBinding) binding).tvVolume.setText(app.util.StringUtils.builder("")
                            .append(String.format(Locale.CHINA, "%.1f", Float.valueOf(volumeLevel))).append("s")
                            .toString());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        voicePlayer.setOnPreparedListener(new TtsPreparedListener(1, this));
        voicePlayer.setOnCompletionListener(new PlaybackCompletionListener(1, this));
        auditionPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        auditionPlayer.setOnCompletionListener(new app.ui.PlaybackCompletionListener(this));
        speakerAdapter.setOnItemClickListener(new SpeakerItemClickListener(this));
        loadingDialog.setOnCancelListener(new DialogCancelListener(this));
    }

    public final void initBgPlayer() {
        if (voicePlayer == null) {
            voicePlayer = new MediaPlayer();
        }
        // 独立的音量设置
        voicePlayer.setVolume(1.0F, 1.0F);
        voicePlayer.setLooping(false);
        voicePlayer.setScreenOnWhilePlaying(true);
    }

    /**
     * The ViewModel comes from this fragment's own store through a plain factory. Each LiveData is
     * observed with this fragment as lifecycle owner; the numeric tags pick the behaviour inside
     * the shared observer classes.
     */
    @Override
    public final void initListener() {
        androidx.lifecycle.ViewModelProvider.NewInstanceFactory factory = new androidx.lifecycle.ViewModelProvider.NewInstanceFactory();
        androidx.lifecycle.ViewModelStore store = getViewModelStore();
        worksViewModel = new androidx.lifecycle.ViewModelProvider(store, factory).get(SpeakerWorksViewModel.class);
        worksViewModel.querySpeakersResult.observe(this, new SpeakerResponseObserver(this, 0));
        worksViewModel.speakerParamResult.observe(this, new SpeakerListObserver(this, 1));
        worksViewModel.saveWorksResult.observe(this, new MultiCaseObserver(1, this));
        worksViewModel.downloadBgMusicResult.observe(this, new SpeakerResponseObserver(this, 1));
        worksViewModel.loadSpeakersResult.observe(this, new SpeakerListObserver(this, 0));
    }

    /**
     * Returns false so the EditText still handles the touch itself. scrollRange is content height
     * minus visible height: a 900 px layout in a 500 px box with 50 px paddings gives 900 - 400 =
     * 500. When the box can scroll, the parent is told not to intercept until the finger lifts.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == 2131231000) {
            EditText editText = ((MakeWorksBinding) binding).etContent;
            int scrollY = editText.getScrollY();
            int scrollRange = editText.getLayout().getHeight()
                    - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
            // 输入框可竖直滚动时，禁止父布局拦截触摸事件
            if (scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    @Override
    public final void onClick(View view) {
        // Cases are view ids bound in initData: clear text, background music, speaker list, more
        // settings, preview, export, pause marker and make.
        switch (view.getId()) {
            // The clear button reads the box first so an empty box needs no confirmation;
            // ClearTextListener handles the choice.
            case 2131231091: {
                // 清空文本
                textContent = ((MakeWorksBinding) binding).etContent.getText().toString();
                if (TextUtils.isEmpty(textContent)) {
                    return;
                }
                ConfirmDialog tip = new ConfirmDialog(activity);
                tip.messageText = "确定清空文字？";
                tip.setOnClickBottomListener(new ClearTextListener(this));
                tip.show();
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            // Without storage permission, a user who refused before is sent to the authorization
            // explanation and others get the permission request. In either case the picker does
            // not open.
            case 2131231171: {
                if (!AppUtils.hasStoragePermission(activity)) {
                    if (UserPrefs.getBooleanPref(activity, "refuse_storage", false)) {
                        showAuthorizationDialog(getResources().getString(2131755057));
                    } else {
                        showStoragePermissionDialog();
                    }
                    return;
                }
                // 背景音乐
                Bundle bundle = new Bundle();
                // With no music chosen, all three extras are sent empty so the picker opens with
                // nothing preselected.
                if (TextUtils.isEmpty(bgMusicName)) {
                    bundle.putString("bg_music_name", "");
                    bundle.putString("bg_music_url", "");
                    bundle.putString("bg_music_path", "");
                } else {
                    bundle.putString("bg_music_name", bgMusicName);
                    bundle.putString("bg_music_url", bgMusicUrl);
                    bundle.putString("bg_music_path", bgMusicPath);
                }
                Intent musicIntent = new Intent(getActivity(), BgMusicActivity.class);
                musicIntent.putExtras(bundle);
                startActivityForResult(musicIntent, REQUEST_CODE_BGM);
                break;
            }
            case 2131231208: {
                startActivityForResult(REQUEST_CODE_SPEAKER, SpeakerActivity.class);
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            // The current settings are snapshotted into SettingParamsResponse JSON; the dialog
            // works on that copy and reports back through SpeakerItemClickListener.
            case 2131231239: {
                params = new SettingParamsResponse(
                        hasBgMusic, speakerSpeed, speakerPitch, speakerVolume, backgroundVolume,
                        backgroundDelayTime, speakerATime, backgroundBTime, loopBgMusic,
                        fadeBgMusic, addSilence);
                String paramsJson = new Gson().toJson(params);
                SpeakerSettingsDialog dialog = new SpeakerSettingsDialog();
                Bundle paramsBundle = new Bundle();
                paramsBundle.putString("setting_params", paramsJson);
                dialog.setArguments(paramsBundle);
                dialog.setOnMoreSettingClickListener(new SpeakerItemClickListener(this));
                dialog.show(getChildFragmentManager(), "VoiceSettingFragment");
                break;
            }
            case 2131231533: {
                // Only when the stored channel preference equals the literal it is compared with:
                // a false hasStoragePermission() leads to goLogin, and a missing phone opens
                // LoginActivity in bind mode. The same gate repeats for export and make.
                if ("".equals(UserPrefs.getStringPref(activity, "channel", ""))) {
                    if (!hasStoragePermission()) {
                        goLogin();
                        return;
                    }
                    if (TextUtils.isEmpty(UserPrefs.getPhone(activity))) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBind", true);
                        bundle.putBoolean("isSkip", false);
                        startActivityWithExtras(LoginActivity.class, bundle);
                        return;
                    }
                }
                // 停止试听
                stopAudition();
                outputMode = DEFAULT_MODE;
                // The preview button toggles: while playing it only stops; otherwise it validates
                // the text and starts a DEFAULT_MODE run.
                if (isPlaying) {
                    stopPlayback();
                } else {
                    textContent = ((MakeWorksBinding) binding).etContent.getText().toString();
                    if (TextUtils.isEmpty(textContent)) {
                        showToast("请输入文本内容");
                        return;
                    }
                    // Text made only of whitespace passes the isEmpty check, so it is rejected
                    // separately after whitespace is removed.
                    if (AppUtils.removeWhitespace(textContent).length() == 0) {
                        showToast("文本内容必须包含文字");
                        return;
                    }
                    if (!TextUtils.isEmpty(speakerId) && textContent.length() > 2000
                            && (speakerId.equals("") || speakerId.equals(""))) {
                        showLongTextDialog();
                    } else {
                        // 保存文字，下次打开显示
                        UserPrefs.putStringPref(activity, "make_words", textContent);
                        startGeneration();
                    }
                }
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            case 2131231667: {
                if ("".equals(UserPrefs.getStringPref(activity, "channel", ""))) {
                    if (!hasStoragePermission()) {
                        goLogin();
                        return;
                    }
                    if (TextUtils.isEmpty(UserPrefs.getPhone(activity))) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBind", true);
                        bundle.putBoolean("isSkip", false);
                        startActivityWithExtras(LoginActivity.class, bundle);
                        return;
                    }
                }
                if (!AppUtils.hasStoragePermission(activity)) {
                    if (UserPrefs.getBooleanPref(activity, "refuse_storage", false)) {
                        showAuthorizationDialog(getResources().getString(2131755057));
                    } else {
                        showStoragePermissionDialog();
                    }
                    return;
                }
                // Export is VIP-only: others get the open-VIP dialog, and no mode or text changes
                // happen.
                if (!UserPrefs.isVip(activity)) {
                    OpenVipDialog openVipDialog = OpenVipDialog.newInstance();
                    openVipDialog.setCancelable(true);
                    openVipDialog.setOnOpenVipClickListener(new VipPromptListener(this, openVipDialog));
                    openVipDialog.show(getChildFragmentManager(), "OpenVipDialog");
                    app.util.ToastUtils.trackVipDialogShow("");
                    return;
                }
                // 停止试听
                stopAudition();
                outputMode = PREMIUM_MODE;
                textContent = ((MakeWorksBinding) binding).etContent.getText().toString();
                if (TextUtils.isEmpty(textContent)) {
                    showToast("请输入文本内容");
                    return;
                }
                if (AppUtils.removeWhitespace(textContent).length() == 0) {
                    showToast("文本内容必须包含文字");
                    return;
                }
                if (!TextUtils.isEmpty(speakerId) && textContent.length() > 2000
                        && (speakerId.equals("") || speakerId.equals(""))) {
                    showLongTextDialog();
                } else {
                    // 保存文字，下次打开显示
                    UserPrefs.putStringPref(activity, "make_words", textContent);
                    startGeneration();
                }
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            // Inserts the seek bar's pause length at the cursor, e.g. "[0.5s]", in the exact form
            // the regex in startGeneration parses.
            case 2131231692: {
                // 在光标处插入音量标记
                float level = volumeLevel;
                String volume = app.util.StringUtils.builder("[")
                        .append(String.format(Locale.CHINA, "%.1f", Float.valueOf(level))).append("s]").toString();
                int cursorPosition = ((MakeWorksBinding) binding).etContent.getSelectionStart();
                ((MakeWorksBinding) binding).etContent.getText().insert(cursorPosition, volume);
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            case 2131231701: {
                if ("".equals(UserPrefs.getStringPref(activity, "channel", ""))) {
                    if (!hasStoragePermission()) {
                        goLogin();
                        return;
                    }
                    if (TextUtils.isEmpty(UserPrefs.getPhone(activity))) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isBind", true);
                        bundle.putBoolean("isSkip", false);
                        startActivityWithExtras(LoginActivity.class, bundle);
                        return;
                    }
                }
                // 停止试听
                stopAudition();
                // The keyboard is hidden before generation starts.
                app.util.ToastUtils.hideKeyboard(activity, ((MakeWorksBinding) binding).etContent);
                outputMode = DEFAULT_MODE;
                textContent = ((MakeWorksBinding) binding).etContent.getText().toString();
                if (TextUtils.isEmpty(textContent)) {
                    showToast("请输入文本内容");
                    return;
                }
                if (AppUtils.removeWhitespace(textContent).length() == 0) {
                    showToast("文本内容必须包含文字");
                    return;
                }
                if (!TextUtils.isEmpty(speakerId) && textContent.length() > 2000
                        && (speakerId.equals("") || speakerId.equals(""))) {
                    showLongTextDialog();
                } else {
                    // 保存文字，下次打开显示
                    UserPrefs.putStringPref(activity, "make_words", textContent);
                    startGeneration();
                }
                app.util.ToastUtils.trackDubClick("");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread. It loads a saved work for re-editing, replaces the text,
     * speaker and mix settings, and then asks for that speaker's details.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReeditWorksEvent event) {
        if (event != null) {
            // TTS文本
            textContent = event.getTtsText();
            // 主播参数
            speakerHead = event.getSpeakerHead();
            speakerName = event.getSpeakerName();
            speakerCode = event.getSpeakerCode();
            speakerId = event.getSpeakerId();
            speakerSpeed = event.getSpeakerSpeed();
            speakerPitch = event.getSpeakerPitch();
            // 背景音乐
            bgMusicName = event.getBgMusicName();
            bgMusicUrl = event.getBgMusicUrl();
            // 音量参数
            speakerVolume = event.getSpeakerVolume();
            backgroundVolume = event.getBgVolume();
            // 延时参数
            speakerATime = event.getSpeakerDelayTime();
            backgroundBTime = event.getBgDelayTime();
            oldWorkId = event.getOldwkid();
            reeditFlag = "0";
            // 超出范围的语速、音调还原为 0
            int speed = speakerSpeed;
            if (speed < -100 || speed > 100) {
                speakerSpeed = 0;
            }
            int pitch = speakerPitch;
            if (pitch < -100 || pitch > 100) {
                speakerPitch = 0;
            }
            // 限制长度
            clampTextLength();
            // 如果有背景音乐，本地不存在时下载
            if (!TextUtils.isEmpty(bgMusicUrl)) {
                if (!StorageUtils.fileExists(bgDirPath)) {
                    StorageUtils.createDir(bgDirPath);
                }
                // The local music file is named by the digest of the music name, so the same name
                // maps to the same cached file and is downloaded only when absent.
                String musicMd5 = app.util.CommonUtils2.digest(bgMusicName);
                bgMusicPath = app.util.StringUtils.append(new StringBuilder(), bgDirPath, "/", musicMd5, "");
                hasBgMusic = true;
                ((MakeWorksBinding) binding).tvBgMusicName.setText(bgMusicName);
                if (!StorageUtils.fileExists(bgMusicPath)) {
                    worksViewModel.downloadBgMusic(this, bgMusicUrl, bgMusicPath);
                }
            } else {
                hasBgMusic = false;
                ((MakeWorksBinding) binding).tvBgMusicName.setText("");
            }
            worksViewModel.querySpeakers(this, pageNo, pageSize, "", speakerId, "");
        }
    }

    /**
     * Runs a generation: it checks an English speaker against Chinese text, applies the non-VIP
     * preview limit, and reuses a cached voice track when present. Without a cache it synthesizes
     * the whole text or the pause-split segments.
     */
    public final void startGeneration() {
        String name = this.speakerName;
        if (name != null && name.contains("英语")) {
            // 检查文本是否包含中文字符或中文标点
            String text = textContent;
            boolean hasChinese = false;
            if (text != null) {
                char[] chars = (text.contains("") ? text.replace("", "") : text).toCharArray();
                for (char c : chars) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
                    // These blocks include General Punctuation, so typographic quotes or dashes in
                    // otherwise English text also trigger the dialog.
                    if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                            || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                            || block == Character.UnicodeBlock.GENERAL_PUNCTUATION
                            || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                            || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
                        hasChinese = true;
                        break;
                    }
                }
            }
            if (hasChinese) {
                TwoButtonDialog unSupportDialog = new TwoButtonDialog(activity);
                unSupportDialog.titleText = "英语主播无法合成中文，请修改文本或者重新选择主播。";
                unSupportDialog.leftButtonText = "";
                unSupportDialog.setCancelable(false);
                unSupportDialog.setOnClickBottomListener(new EmptyConfirmListener());
                unSupportDialog.show();
                return;
            }
        }
        // 非会员试听时截取
        if (outputMode == DEFAULT_MODE && !UserPrefs.isVip(activity)) {
            int length = textContent.length();
            int limit = auditionTimes;
            if (length > limit) {
                textContent = textContent.substring(0, limit);
            }
        }
        // 如果缓存目录不存在，就新创建目录
        if (!StorageUtils.fileExists(dirPath)) {
            StorageUtils.createDir(dirPath);
        }
        textHash = app.util.CommonUtils2.digest(textContent + speakerId + speakerSpeed + speakerPitch);
        // 存储路径
        audioFilePath = app.util.StringUtils.append(new StringBuilder().append(dirPath).append("/"), textHash, ".mp3");
        originAudioPath = app.util.StringUtils.append(new StringBuilder().append(dirPath).append("/origin-"), textHash, "");
        // 本地已有文件，直接进入下一步
        if (StorageUtils.fileExists(audioFilePath) && new File(audioFilePath).length() > 0L) {
            messageHandler.sendEmptyMessage(WORK_STATE_INIT);
            return;
        }
        if (!"0".equals(pause) && !"".equals(pause)) {
            synthesizeText();
        } else {
            Matcher matcher = Pattern.compile("\\[(\\d+(?:\\.\\d+)?)s]").matcher(textContent);
            if (matcher.find()) {
                // 按停顿标记把文本拆成普通片段和静音片段
                List<TypedPart> sections = new ArrayList<>();
                int textStart;
                int bracketEnd;
                // textStart advances to each marker's end, so "Hi[1.5s]Yo[0.5s][1s]End" gives Hi,
                // silence 1.5, Yo, silence 0.5, silence 1.0, End. A "[0s]" marker is dropped from
                // the text but adds no silence.
                for (textStart = 0; matcher.find(textStart); textStart = bracketEnd) {
                    int bracketStart = matcher.start();
                    bracketEnd = matcher.end();
                    float second;
                    try {
                        String numberPart = matcher.group(1);
                        if (numberPart != null) {
                            second = Float.parseFloat(numberPart);
                        } else {
                            second = 0.0F;
                        }
                    } catch (Exception e) {
                        second = 0.0F;
                    }
                    String normalSection = textContent.substring(textStart, bracketStart);
                    if (normalSection.length() > 0) {
                        sections.add(TypedPart.normal(normalSection));
                    }
                    if (second > 0.0F) {
                        sections.add(TypedPart.silence(String.valueOf(second)));
                    }
                }
                // 添加最后一部分正常文本
                String finalSection = textContent.substring(textStart);
                if (finalSection.length() > 0) {
                    sections.add(TypedPart.normal(finalSection));
                }
                sections.toString();
                contentModels.clear();
                int delayTime = 0;
                // Consecutive silences add up and attach to the next spoken segment. In the
                // example, Yo gets a 1500 ms delay and End gets 500 + 1000 = 1500 ms. Segments
                // with nothing but whitespace are skipped, carrying their delay forward.
                for (TypedPart part : sections) {
                    if (part.type == 1) {
                        delayTime += (int) (Float.parseFloat(part.text) * 1000.0F);
                        continue;
                    }
                    String text = part.text.trim();
                    if (!TextUtils.isEmpty(AppUtils.removeWhitespace(text)) && text.replaceAll("", "").length() != 0) {
                        ContentModel model = new ContentModel(text, delayTime, false, "");
                        contentModels.add(model);
                        delayTime = 0;
                    }
                }
                contentModels.toString();
                // 顺序请求所有片段，全部成功后再进行合并
                totalCount = contentModels.size();
                currentCount = 0;
                ProgressDialog dialog = loadingDialog;
                if (dialog != null) {
                    dialog.title = "";
                    dialog.show();
                    loadingDialog.updateProgress(0);
                }
                int downloaded = 0;
                // Only the first segment not marked downloaded is requested, and the loop stops
                // there, so requests go out one at a time. If every model is already downloaded,
                // concatenation starts at once.
                for (ContentModel model : contentModels) {
                    String text = model.getFileText().trim();
                    String hash = app.util.CommonUtils2.digest(app.util.StringUtils.builder(text).append(speakerId).append(speakerSpeed)
                            .append(speakerPitch).toString());
                    if (TextUtils.isEmpty(model.getFileName())) {
                        model.setFileName(hash);
                    }
                    if (!model.isDownload()) {
                        synthesizeSegment(text, hash);
                        break;
                    }
                    downloaded++;
                }
                currentCount = downloaded;
                messageHandler.sendEmptyMessage(WORK_STATE_UPDATE_PROGRESS);
                if (downloaded == contentModels.size()) {
                    concatSegments();
                }
                return;
            }
            synthesizeText();
        }
    }

    /**
     * -1 is Activity.RESULT_OK. A speaker result replaces the selection and refreshes the recent
     * list; a music result with an empty name turns background music off.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SPEAKER) {
            if (requestCode == REQUEST_CODE_BGM && resultCode == -1 && data != null) {
                bgMusicName = data.getStringExtra("bg_music_name");
                bgMusicPath = data.getStringExtra("bg_music_path");
                bgMusicUrl = data.getStringExtra("bg_music_url");
                if (!TextUtils.isEmpty(bgMusicName)) {
                    hasBgMusic = true;
                    ((MakeWorksBinding) binding).tvBgMusicName.setText(bgMusicName);
                } else {
                    hasBgMusic = false;
                    ((MakeWorksBinding) binding).tvBgMusicName.setText("");
                }
            }
        } else if (resultCode == -1 && data != null) {
            String speakerJson = data.getStringExtra("speaker");
            if (!TextUtils.isEmpty(speakerJson)) {
                selectSpeaker((SpeakerBean) new Gson().fromJson(speakerJson, SpeakerBean.class), true);
            }
        }
    }

    /**
     * Used when there is no music to mix: it applies speakerVolume and resamples into uploadPath.
     * Callbacks include VipUpgradeCallback tagged 1.
     */
    public final void synthesizeSingle(String audioPath) {
        showMessage("");
        app.util.CommonUtils2.executeAsync(String.format(" -y -i %s -af volume=%s -ar 44100 -ab 128k %s", audioPath, Double.valueOf(speakerVolume), uploadPath),
                new VipUpgradeCallback(this, 1), new MultiCallback(13), new GenericCallback(11));
    }

    /**
     * Decides how the final file is built. A cached uploadPath is played in DEFAULT_MODE or
     * uploaded in PREMIUM_MODE. Otherwise background music is looped, trimmed or repeated when
     * present, and without it the voice is joined with white noise or only volume-adjusted.
     */
    public final void prepareMix() {
        // 合并已合成的语音文件，可混合背景音乐，作为最终的合成文件
        mixHash = app.util.CommonUtils2.digest(textContent + bgMusicName + speakerVolume + backgroundVolume + speakerATime
                + backgroundBTime + speakerCode + speakerSpeed + speakerPitch + hasBgMusic + loopBgMusic
                + backgroundDelayTime + fadeBgMusic + addSilence);
        uploadPath = app.util.StringUtils.append(new StringBuilder().append(dirPath).append("/mix"), mixHash, ".mp3");
        // 文本时长
        textDurationSec = (int) Math.ceil(AppUtils.getAudioDuration(audioFilePath) / 1000.0);
        // 背景音乐时长
        bgMusicDurationSec = (int) Math.floor(AppUtils.getAudioDuration(bgMusicPath) / 1000.0);
        // 成品时长：前后空白时长 + 文本时长
        int totalSeconds = (totalDurationSec = speakerATime + textDurationSec + backgroundBTime) * 1000 / 1000;
        // With 3725 s: 62 minutes, hours 1, minutes 2, seconds 5, giving "01:02:05".
        int totalMinutes = totalSeconds / 60;
        int hours = totalMinutes / 60;
        String hour = hours < 10 ? ("0" + hours) : (hours + "");
        int minutes = totalMinutes % 60;
        String min = minutes < 10 ? ("0" + minutes) : (minutes + "");
        int seconds = totalSeconds % 60;
        String sec = seconds < 10 ? ("0" + seconds) : (seconds + "");
        trimTime = app.util.StringUtils.concat(hour, ":", min, ":", sec);

        if (StorageUtils.fileExists(uploadPath) && new File(uploadPath).length() > 0L) {
            if (outputMode == DEFAULT_MODE) {
                playAudio(uploadPath);
            } else if (outputMode == PREMIUM_MODE) {
                uploadAudio();
            }
        } else if (StorageUtils.fileExists(bgMusicPath) && hasBgMusic) {
            // Looping needs room for at least one cycle of delay plus text. With a 20 s text, a 5
            // s delay and 60 s of music, the cycle is 25 s and loopCount is 60 / 25 = 2.
            if (loopBgMusic) {
                // 每隔指定秒数循环一次文本
                int delay = backgroundDelayTime;
                int cycle = textDurationSec + delay;
                if (bgMusicDurationSec >= cycle) {
                    // 背景音乐可容纳的循环次数
                    loopCount = bgMusicDurationSec / cycle;
                    // 给合成的文本添加相对于背景音乐的延时
                    String delayFile = addTextDelayMusic;
                    int delayMillis = delay * 1000;
                    // The delayed text is written synchronously here, before the later FFmpeg
                    // steps read delayFile.
                    String[] args = FFmpegKitConfig.parseArguments(String.format(" -y -i %s -filter_complex adelay=%s|%s %s",
                            audioFilePath, Integer.valueOf(delayMillis), Integer.valueOf(delayMillis), delayFile));
                    FFmpegKitConfig.ffmpegExecute(new FFmpegSession(args, null, null, null, FFmpegKitConfig.getLogRedirectionStrategy()));
                    if (loopCount == 1) {
                        // For one cycle the music is ducked between backgroundDelayTime and (delay
                        // + text) * 1, e.g. 5 to 25 s.
                        fadeBgMusic(bgMusicPath, fadeOutBgMusicFile, String.valueOf(backgroundDelayTime),
                                String.valueOf((backgroundDelayTime + textDurationSec) * loopCount), delayFile);
                    } else {
                        concatBgLoop(loopCount, delayFile, concatTextMusic);
                    }
                } else {
                    showToast("背景音乐过短，无法循环文本");
                }
            } else {
                // 不循环：够长直接截取，不够则拼接至总时长
                if (bgMusicDurationSec >= totalDurationSec) {
                    trimBgMusic(bgMusicPath, cuttingBgMusicFile);
                } else {
                    concatBgLoop((int) Math.ceil((double) totalDurationSec / bgMusicDurationSec), bgMusicPath, concatBgMusicFile);
                }
            }
        } else {
            // 判断是否添加白噪音
            if (StorageUtils.fileExists(whiteMusicDirPath)) {
                // addSilence joins the voice with the white-noise file into concatSilenceAudiofile
                // before OperationResultCallback continues.
                if (addSilence) {
                    String outputPath = concatSilenceAudiofile;
                    showMessage("");
                    app.util.CommonUtils2.executeAsync(String.format(" -y -i %s -i %s -filter_complex [0:0][1:0]concat=n=%s:v=0:a=1[a] -map [a] %s",
                            audioFilePath, whiteMusicDirPath, Integer.valueOf(2), outputPath),
                            new OperationResultCallback(this, outputPath, 0), new MultiCallback(10), new GenericCallback(8));
                } else {
                    synthesizeSingle(audioFilePath);
                }
            } else {
                if (textDurationSec < 3) {
                    delayAudio(2100, audioFilePath, dirTempFilePath);
                }
                synthesizeSingle(audioFilePath);
            }
        }
    }

    /**
     * Repeats insertPath loopCount times as quoted inputs, e.g. three "-i" entries for loopCount
     * 3, and concatenates them audio-only into outputPath; OperationResultCallback tagged 1
     * continues afterwards.
     */
    public final void concatBgLoop(int loopCount, String insertPath, String outputPath) {
        showMessage("背景音乐拼接中(较耗时)");
        // 构建 FFmpeg 命令进行拼接
        StringBuilder filterComplex = new StringBuilder();
        filterComplex.append(" -y");
        for (int i = 0; i < loopCount; i++) {
            filterComplex.append(" -i \"");
            filterComplex.append(insertPath).append('"');
        }
        app.util.CommonUtils2.executeAsync(filterComplex.append(" -filter_complex ").append("[0:0][1:0]concat=n=").append(loopCount)
                .append(":v=0:a=1[a] -map [a] ").append(outputPath).toString(),
                new OperationResultCallback(this, outputPath, 1), new MultiCallback(12), new GenericCallback(10));
    }

    /**
     * Stream copy (-acodec copy) avoids re-encoding, and the music is cut from 0 for trimTime.
     */
    public final void trimBgMusic(String musicPath, String outputPath) {
        showMessage("背景音乐裁剪中");
        app.util.CommonUtils2.executeAsync(String.format(" -y -i \"%s\" -acodec copy -ss %s -t %s %s", musicPath, "0", trimTime, outputPath),
                new ActionDispatcher(12, this), new ApiRequest(2), new MultiCallback(8));
    }

    public final void dismissLoading() {
        ProgressDialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    // 设置背景音乐在指定时间段内的音量
    public final void fadeBgMusic(String musicPath, String outputFile, String startTime, String endTime, String insertPath) {
        showMessage("背景音乐制作中");
        double volume = backgroundVolume;
        app.util.CommonUtils2.executeAsync(String.format(" -y -i \"%s\" -af volume=\"'if(between(t, %s, %s), %s, %s)'\":eval=frame %s", musicPath,
                startTime, endTime, Double.valueOf(fadeBgMusic ? volume / 5.0 : volume), Double.valueOf(backgroundVolume),
                outputFile), new ExportActionHandler(3, this, outputFile, insertPath),
                new MultiCallback(9), new GenericCallback(7));
    }

    /**
     * Copies the speaker's fields. Cached parameters for its id override speed, pitch and volume;
     * without them volume goes back to 1.0. The choice is saved under "selected_speaker". With
     * refresh and a stored list, the recent list is rebuilt and saved.
     */
    public final void selectSpeaker(SpeakerBean speaker, boolean refresh) {
        this.selectedSpeaker = speaker;
        speakerName = speaker.getSpeakername();
        speakerHead = this.selectedSpeaker.getZbcover();
        speakerCode = this.selectedSpeaker.getSpeakercode();
        speakerId = this.selectedSpeaker.getZbid();
        speakerSpeed = this.selectedSpeaker.getSpeed();
        speakerPitch = this.selectedSpeaker.getPitch();
        speakerVol = this.selectedSpeaker.getVol();
        pause = this.selectedSpeaker.getPause();
        ispitch = this.selectedSpeaker.getIspitch();
        this.selectedSpeaker.getPolyphonic();
        // 从缓存中获取主播参数配置
        SpeakerParamEntity speakerParamEntity = speakerParamRepository.findBySpeakerId(speakerId);
        if (speakerParamEntity != null) {
            speakerSpeed = speakerParamEntity.getSpeakerSpeed();
            speakerPitch = speakerParamEntity.getSpeakerPitch();
            speakerVolume = speakerParamEntity.getSpeakerVolume();
        } else {
            speakerVolume = 1.0;
        }
        String speakerJson = new Gson().toJson(speaker);
        UserPrefs.putStringPref(activity, "selected_speaker", speakerJson);
        if (refresh && !TextUtils.isEmpty(selectedSpeakerJson = UserPrefs.getStringPref(activity, "make_speakers", null))) {
            speakerList = new Gson().fromJson(selectedSpeakerJson, new SelectedSpeakerListToken().getType());
            // 选中的主播排在第一个，最多保留四个
            List<SpeakerBean> list = new ArrayList<>();
            this.selectedSpeaker.setSelected(true);
            this.selectedSpeaker.setPlayStatus(0);
            list.add(this.selectedSpeaker);
            // Keeps the chosen speaker first and then up to three others in stored order, skipping
            // its own code. Choosing C from [A,B,C,D] gives [C,A,B,D], and a new E gives
            // [E,A,B,C].
            for (int i = 0; i < speakerList.size(); i++) {
                if (list.size() < 4 && !speakerCode.equals(speakerList.get(i).getSpeakercode())) {
                    speakerList.get(i).setSelected(false);
                    speakerList.get(i).setPlayStatus(0);
                    list.add(speakerList.get(i));
                }
            }
            speakerList = new ArrayList<>();
            speakerList.addAll(list);
            speakerAdapter.setNewInstance(speakerList);
            UserPrefs.putStringPref(activity, "make_speakers", new Gson().toJson(speakerList));
        }
    }

    @Override
    public final boolean needsLogin() {
        return true;
    }

    /**
     * Holds the fragment weakly so queued messages do not keep it alive; a message arriving after
     * it is collected is ignored.
     */
    public static final class WorkMessageHandler extends Handler {
        public WeakReference<VoiceMakeFragment> activityRef;

        public WorkMessageHandler(VoiceMakeFragment voiceMakeFragment) {
            activityRef = new WeakReference<>(voiceMakeFragment);
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            VoiceMakeFragment fragment = activityRef.get();
            if (fragment != null) {
                switch (msg.what) {
                    case WORK_STATE_INIT:
                        fragment.totalCount = 0;
                        fragment.currentCount = 0;
                        // DEFAULT_MODE goes straight to mixing; the export path first asks for a
                        // title. The suggestion is the first five non-whitespace characters plus
                        // the time of day, e.g. "今天天气很" followed by the time.
                        if (fragment.outputMode == DEFAULT_MODE) {
                            fragment.prepareMix();
                        } else {
                            String filtered = AppUtils.removeWhitespace(fragment.textContent);
                            ArticleTitleInputFragment saveArticleDialog = ArticleTitleInputFragment.newInstance(
                                    app.util.StringUtils.builder(filtered.length() > 5 ? filtered.substring(0, 5) : filtered)
                                            .append(AppUtils.formatTimeOfDay(System.currentTimeMillis())).toString());
                            saveArticleDialog.setOnClickBottomListener(new SpeakerItemClickListener(fragment));
                            saveArticleDialog.show(fragment.getChildFragmentManager(), "SaveArticleFragment");
                        }
                        break;
                    case WORK_STATE_UPDATE_PROGRESS:
                        int progress = 0;
                        // Integer percent of segments done: 3 of 4 gives 75. A full 100 is shown
                        // as 99, leaving the final step to close the dialog.
                        if (fragment.currentCount > 0 && fragment.totalCount > 0) {
                            progress = (int) ((float) fragment.currentCount / fragment.totalCount * 100.0F);
                        }
                        ProgressDialog dialog = fragment.loadingDialog;
                        if (dialog != null && dialog.isShowing()) {
                            // 进度为100时只显示99
                            if (progress == 100) {
                                fragment.loadingDialog.updateProgress(99);
                            } else {
                                fragment.loadingDialog.updateProgress(progress);
                            }
                        }
                        break;
                    case WORK_STATE_NETWORK_ERROR:
                        fragment.dismissLoading();
                        ConfirmDialog tip = new ConfirmDialog(fragment.activity);
                        tip.titleText = "";
                        tip.messageText = fragment.getResources().getString(2131755268);
                        tip.setOnClickBottomListener(new NoOpDialogListener());
                        tip.show();
                        break;
                    case WORK_STATE_NETWORK_SUCCESS:
                        app.util.CommonUtils2.dismissLoading();
                        fragment.taskResult = (String) msg.obj;
                        fragment.vipFlag = "0";
                        if (UserPrefs.isVip(fragment.activity)) {
                            fragment.vipFlag = "1";
                        }
                        // The save request is a one-element list serialized to JSON, carrying the
                        // speaker, mix settings, text, task result, VIP flag and re-edit ids.
                        List<MakeWorksRequest> requestList = new ArrayList<>();
                        requestList.add(new MakeWorksRequest("1", fragment.worksId, fragment.speakerHead,
                                fragment.speakerName, fragment.speakerCode, String.valueOf(fragment.speakerSpeed),
                                fragment.bgMusicName, fragment.bgMusicUrl, fragment.textContent,
                                String.valueOf(fragment.speakerVolume), String.valueOf(fragment.backgroundVolume),
                                String.valueOf(fragment.speakerATime), String.valueOf(fragment.backgroundBTime),
                                String.valueOf(fragment.speakerPitch), fragment.taskResult, "", "", "",
                                fragment.vipFlag, fragment.speakerId, "", "", fragment.oldWorkId, fragment.reeditFlag));
                        // 上传参数转成 json
                        String jsonStr = new Gson().toJson(requestList);
                        SpeakerWorksViewModel viewModel = fragment.worksViewModel;
                        String did = UserPrefs.getStringPref(BaseApplication.appContext, "did", null);
                        String uid = UserPrefs.getStringPref(BaseApplication.appContext, "uid", null);
                        io.reactivex.Observable observable;
                        // With neither did nor uid stored, no network call is made: a toast is
                        // shown and an error observable stands in for the request.
                        if (TextUtils.isEmpty(did) && TextUtils.isEmpty(uid)) {
                            app.util.ToastUtils.showToast(BaseApplication.appContext, "该设备无法识别，请登录后再操作");
                            GenericCallback errorSupplier = new GenericCallback(21);
                            observable = io.reactivex.Observable.create(errorSupplier);
                        } else {
                            HashMap map = app.util.MapBuilder.of("make_works_request", jsonStr);
                            io.reactivex.Observable request = RetrofitProvider.get().addWorks(map);
                            ApiRequest mapper = new app.api.ApiRequest(12);
                            // The request runs on the IO scheduler, and its mapped result is
                            // delivered on the main thread.
                            observable = request.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        }
                        app.rx.observer.SourceHolder scope = AutoDisposeProvider.from(fragment);
                        NonEmptyHistoryCallback observer = new NonEmptyHistoryCallback(viewModel, viewModel);
                        // The subscription is scoped to the fragment's lifecycle through
                        // AutoDisposeProvider, and NonEmptyHistoryCallback passes the result back
                        // to the ViewModel.
                        new app.rx.observer.ScopedObservable<>(observable, scope.source).subscribe(observer);
                        break;
                    case WORK_STATE_ERROR:
                        app.util.CommonUtils2.dismissLoading();
                        fragment.showToast("音频操作失败了，请稍后再试！");
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
