/*
 * Shows one saved text-to-speech work and its settings, plays its audio through a single
 * MediaPlayer, and offers pause, loop, seek, re-edit, save and export actions. initData reads the
 * launch extras and calls initPlayer, which prepares workUrl asynchronously; initListeners
 * dereferences that same player, so it relies on initPlayer having created it first. Each export
 * tap checks storage permission and expiry, then records the format in fileFormat and opens a
 * share dialog. The dialog choice sets shareChannel and either extracts subtitles or downloads
 * audio through the view model, whose LiveData results reach the observers registered in
 * initViews. While audio plays, a self-reposting Runnable and a Handler holding the activity
 * weakly push the position to the seek bar every progressInterval ms.
 */
package com.elbeza.write.melonai.control.activity;

import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBinding;

import app.viewmodel.SpeakerWorksViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.event.ReeditWorksEvent;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.listener.DialogDismissListener;
import app.listener.GenericCallback;
import app.listener.MultiCallback;
import app.listener.PlaybackCompletionListener;
import app.listener.TtsPreparedListener;
import app.listener.TtsSuccessCallback;
import app.listener.TtsWorkCallback;
import app.listener.TtsWorkExportObserver;
import app.listener.TtsWorkObserver;
import app.listener.TtsWorkProcessObserver;

import org.greenrobot.eventbus.EventBus;

import databinding.TtsWorkBinding;

import app.util.AppUtils;
import app.util.DateFormatUtils;
import app.util.MediaUtils;
import app.util.ShareUtils;
import app.util.StorageUtils;
import app.util.UserPrefs;

import app.util.ToastUtils;
import app.util.CommonUtils2;

import app.dialog.ConfirmDialog;
import app.dialog.CouponDialog;
import app.dialog.TitleInputDialogFragment;
import app.dialog.ShareDialogFragment;

/**
 * 作品详情页面
 */
public class TtsWorkActivity extends BaseActivity<TtsWorkBinding> implements View.OnClickListener {
    public static int defaultResult;
    // 当前页面入口
    public String source = "make";
    // 当前文件格式
    public String fileFormat = "mp3";
    // 分享渠道
    public String shareChannel = "local";
    // 音频存储目录
    public String saveDir = StorageUtils.audioMp3Dir;
    // 视频格式 MP4
    public String mp4Dir = StorageUtils.videoMp4Dir;
    // 视频生成目录
    public String workDir = StorageUtils.dubbingDir;
    // 视频封面文件
    public String coverPath;
    // 音频存储路径
    public String audioPath;
    // 视频存储路径
    public String videoPath;
    // 字幕计数
    public int subtitleCount = 0;
    // 字幕存储目录
    public String srtPath;
    // 字幕源存储目录
    public String tmpDir = StorageUtils.audioSrtDir;
    // 视频字幕文件
    public String videoSrtPath;
    // 字幕任务id
    public String subtitleTaskId;
    public String extType;
    // 作品ID
    public String workId;
    // 作品名称
    public String workName;
    // 作品网址
    public String workUrl;
    // 合成文本
    public String ttsText;
    // 发音人头像
    public String speakerHead;
    // 发音人名称
    public String speakerName;
    // 发音人代码
    public String speakerCode;
    // 音频发音人
    public String speakerId;
    // 语速
    public int speakerSpeed;
    // 音调
    public int speakerPitch;
    // 背景音乐名称
    public String bgMusicName;
    // 背景音乐网址
    public String bgMusicUrl;
    // 发音人音量
    public double speakerVolume;
    // 背景音乐音量
    public double bgVolume;
    // 发音人延时
    public int speakerDelayTime;
    // 背景音乐延时
    public int bgDelayTime;
    // 音频时间（用于判断作品是否过期）
    public long audioUTime;

    /**
     * The one player for the work's audio: created or reused in initPlayer, released and set to
     * null in onDestroy, which is why the click paths check it for null before use.
     */
    public MediaPlayer player;
    /**
     * Obtained in initViews; downloadAudio and extractSubtitle call into it, and its six LiveData
     * fields feed the observers registered there.
     */
    public SpeakerWorksViewModel viewModel;
    // 音频源是否加载失败
    private boolean sourceFailed;

    // 进度刷新间隔（毫秒）
    public int progressInterval = 500; // 每500ms刷新一次
    /**
     * Built during field initialization together with the activity, and holds it only through a
     * WeakReference.
     */
    public ProgressHandler progressHandler = new ProgressHandler(this);
    /**
     * Posts message 100 and reschedules itself every progressInterval ms, but only while the
     * player is playing; after a pause or the end of playback the next run stops the chain, and
     * startPlayback restarts it. At 500 ms a 60-second clip gets about 120 updates.
     */
    public Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (player != null && player.isPlaying()) {
                progressHandler.sendEmptyMessage(100);
                progressHandler.postDelayed(this, progressInterval); // 自动循环
            }
        }
    };

    @Override
    public final TtsWorkBinding createBinding() {
        // Supplies the view binding that every other method reads through the binding field.
        return TtsWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void initData() {
        // Missing string extras come back as null, and missing numeric ones take the defaults
        // given here: speaker volume 1.0, background volume 0.6, 5 for both delays and 0 for
        // speed, pitch and audioUTime. The field default "make" is overwritten, so a missing
        // source extra leaves source null.
        source = getIntent().getStringExtra("source");
        workId = getIntent().getStringExtra("wkId");
        workName = getIntent().getStringExtra("wkName");
        workUrl = getIntent().getStringExtra("wkUrl");
        ttsText = getIntent().getStringExtra("ttsText");
        speakerHead = getIntent().getStringExtra("speakerHead");
        speakerName = getIntent().getStringExtra("speakerName");
        speakerCode = getIntent().getStringExtra("speakerCode");
        speakerId = getIntent().getStringExtra("speakerId");
        speakerSpeed = getIntent().getIntExtra("speakerSpeed", 0);
        speakerPitch = getIntent().getIntExtra("speakerPitch", 0);
        bgMusicName = getIntent().getStringExtra("bgMusicName");
        bgMusicUrl = getIntent().getStringExtra("bgMusicUrl");
        speakerVolume = getIntent().getDoubleExtra("speakerVolume", 1.0);
        bgVolume = getIntent().getDoubleExtra("bgVolume", 0.6);
        speakerDelayTime = getIntent().getIntExtra("speakerDelayTime", 5);
        bgDelayTime = getIntent().getIntExtra("bgDelayTime", 5);
        getIntent().getStringExtra("extType");
        // audioUTime is what DateFormatUtils.isExpired checks on the play, loop and export taps.
        audioUTime = getIntent().getLongExtra("audioUTime", 0);

        // From the make flow the re-edit row is disabled and its icon and text are greyed, and the
        // toolbar gets a 完成 action; any other source, null included, gets the title only.
        if ("make".equals(source)) {
            setToolbarTitleAndAction("作品详情", "完成");
            binding.llReedit.setEnabled(false);
            ImageViewCompat.setImageTintList(binding.ivReedit, ColorStateList.valueOf(0xFF999999));
            binding.tvReedit.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            setToolbarTitle("作品详情");
        }

        // Blank names fall back to 未知 so the label never shows an empty line.
        if (!TextUtils.isEmpty(workName)) {
            binding.tvWorkName.setText(workName);
        } else {
            binding.tvWorkName.setText("未知");
        }

        // The count is the Java string length, so characters outside the Basic Multilingual Plane
        // count as two; with empty text tvTtsText keeps its layout value and the count reads 0字.
        if (!TextUtils.isEmpty(ttsText)) {
            binding.tvTtsText.setText(ttsText);
            binding.tvWordCount.setText(ttsText.length() + "字");
        } else {
            binding.tvWordCount.setText("0字");
        }

        // Without a head URL the view keeps its layout image; with one, Glide crops it to a
        // circle, shows ic_item_sound while loading and on error, and caches only the source data
        // on disk.
        if (!TextUtils.isEmpty(speakerHead)) {
            Glide.with(this).load(speakerHead).circleCrop()
                    .placeholder(R.mipmap.ic_item_sound)
                    .error(R.mipmap.ic_item_sound)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(binding.ivSpeakerHead);
        }

        if (!TextUtils.isEmpty(speakerName)) {
            binding.tvSpeakerName.setText(speakerName);
        } else {
            binding.tvSpeakerName.setText("未知");
        }

        // 加载音频源
        initPlayer();
    }

    @Override
    public final void initListeners() {
        // All eight click targets share onClick, which branches on the view id.
        binding.ivSave.setOnClickListener(this);
        binding.llReedit.setOnClickListener(this);
        binding.llLoop.setOnClickListener(this);
        binding.ivPlay.setOnClickListener(this);
        binding.llMp3.setOnClickListener(this);
        binding.llMp4.setOnClickListener(this);
        binding.llMp4Srt.setOnClickListener(this);
        binding.llSrt.setOnClickListener(this);
        binding.sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek; the programmatic setProgress calls in ProgressHandler also
                // fire this callback with fromUser false, and skipping them keeps the player from
                // seeking to its own position. Progress is in milliseconds, the unit
                // ProgressHandler writes from getCurrentPosition, and a drag while paused resumes
                // playback.
                if (fromUser) {
                    if (player != null) {
                        player.seekTo(progress);
                    }
                    binding.tvCurrentTime.setText(AppUtils.formatDuration(progress));
                    if (!player.isPlaying()) {
                        startPlayback();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Both listeners take the activity; player must already exist, which initPlayer inside
        // initData ensures.
        player.setOnPreparedListener(new TtsPreparedListener(0, this));
        player.setOnCompletionListener(new PlaybackCompletionListener(0, this));
    }

    @Override
    public final void initViews() {
        // NewInstanceFactory builds SpeakerWorksViewModel through its no-argument constructor, and
        // the activity's ViewModelStore keeps that instance across configuration changes.
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore store = getViewModelStore();
        viewModel = new ViewModelProvider(store, factory).get(SpeakerWorksViewModel.class);
        // Three observer classes are each registered twice, with 0 or 1 alongside the activity;
        // observing with the activity as lifecycle owner stops delivery once it is destroyed.
        viewModel.worksUpdated.observe(this, new TtsWorkObserver(this, 0));
        viewModel.textResult.observe(this, new TtsWorkExportObserver(this, 0));
        viewModel.asyncProcess.observe(this, new TtsWorkProcessObserver(this, 0));
        viewModel.downloadSuccess.observe(this, new TtsWorkObserver(this, 1));
        viewModel.downloadFinished.observe(this, new TtsWorkExportObserver(this, 1));
        viewModel.convertResult.observe(this, new TtsWorkProcessObserver(this, 1));
    }

    /**
     * Reuses or creates the player, sets full volume, no looping and screen-on, then prepares
     * workUrl asynchronously. An empty URL or an IOException from setDataSource sets sourceFailed,
     * which makes every later startPlayback show the failure toast instead of calling start.
     */
    private void initPlayer() {
        // 加载音频源
        String dataSource = workUrl;
        if (player == null) {
            player = new MediaPlayer();
        }
        player.setVolume(1f, 1f);
        player.setLooping(false);
        // 播放时保持屏幕常亮
        player.setScreenOnWhilePlaying(true);
        if (TextUtils.isEmpty(dataSource)) {
            sourceFailed = true;
            ToastUtils.showToast(this, "音频加载失败");
            return;
        }
        try {
            // 设置音频文件路径
            player.reset();
            player.setDataSource(dataSource);
            // 异步准备（适合大文件或网络资源）
            player.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            sourceFailed = true;
            ToastUtils.showToast(this, "音频加载失败");
        }
    }

    @Override
    public final void onLoginHook() {
        // Opens WorksActivity with index 2 in its bundle and closes this page through
        // removeAndFinish.
        Bundle bundle = new Bundle();
        bundle.putInt("index", 2);
        launchActivityWithBundle(WorksActivity.class, bundle);
        removeAndFinish();
    }

    @Override
    public void onClick(View v) {
        // Play toggles pause and resume, loop turns looping on, re-edit posts the current settings
        // with an empty id, save opens a title dialog, and each export row sets fileFormat to mp3,
        // mp4, mp4srt or srt before the share dialog opens.
        int viewId = v.getId();
        if (viewId == R.id.iv_play) {
            // Expiry is checked before the player, so an expired work shows the re-synthesize
            // dialog even though its audio may still be playable.
            if (DateFormatUtils.isExpired(audioUTime)) {
                showExpiredDialog();
                return;
            }
            if (null != player) {
                if (player.isPlaying()) {
                    if (null != player && player.isPlaying()) {
                        player.pause();
                        binding.ivPlay.setImageResource(R.mipmap.ic_run);
                    }
                } else {
                    // The button gives way to a spinner until startPlayback restores it; looping
                    // is switched off so a tap after the loop row goes back to single play.
                    binding.ivPlay.setVisibility(View.INVISIBLE);
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    if (null != player) {
                        player.setLooping(false);
                    }
                    startPlayback();
                }
            } else {
                ToastUtils.showToast(this, "播放器初始化失败");
            }
        } else if (viewId == R.id.ll_reedit) {
            reeditWork("");
        } else if (viewId == R.id.iv_save) {
            // The title dialog is prefilled with the current work name under the title key, and
            // its result goes to TtsSuccessCallback with the activity.
            String speakerName = this.workName;
            // 保存作品对话框
            TitleInputDialogFragment saveTtsDialogFragment = new TitleInputDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", speakerName);
            saveTtsDialogFragment.setArguments(bundle);
            saveTtsDialogFragment.setOnClickBottomListener(new TtsSuccessCallback(this));
            saveTtsDialogFragment.show(getSupportFragmentManager(), "SaveTtsFragment");
        } else if (viewId == R.id.ll_mp3) {
            // All four export rows follow this shape: with permission, expiry is checked and then
            // fileFormat is set; without it, the refuse_storage preference decides between the
            // dialog that sends the user to settings and a fresh permission request.
            if (AppUtils.hasStoragePermission(self)) {
                if (DateFormatUtils.isExpired(audioUTime)) {
                    showExpiredDialog();
                    return;
                }
                fileFormat = "mp3";
                showShareDialog();
            } else {
                // 检查用户之前是否选择了“不再询问”
                boolean refuseStorage = UserPrefs.getBooleanPref(self, "refuse_storage", false);
                if (refuseStorage) {
                    // 用户之前选择了“不再询问”，引导用户去设置中授予权限
                    String message = getResources().getString(R.string.message_storage_authorization);
                    showAuthorizationDialog(message);
                } else {
                    // 用户之前没有选择“不再询问”，重新申请权限
                    showStorageDialog();
                }
            }
        } else if (viewId == R.id.ll_mp4) {
            if (AppUtils.hasStoragePermission(self)) {
                if (DateFormatUtils.isExpired(audioUTime)) {
                    showExpiredDialog();
                    return;
                }
                fileFormat = "mp4";
                showShareDialog();
            } else {
                // 检查用户之前是否选择了“不再询问”
                boolean refuseStorage = UserPrefs.getBooleanPref(self, "refuse_storage", false);
                if (refuseStorage) {
                    // 用户之前选择了“不再询问”，引导用户去设置中授予权限
                    String message = getResources().getString(R.string.message_storage_authorization);
                    showAuthorizationDialog(message);
                } else {
                    // 用户之前没有选择“不再询问”，重新申请权限
                    showStorageDialog();
                }
            }
        } else if (viewId == R.id.ll_mp4_srt) {
            if (AppUtils.hasStoragePermission(self)) {
                if (DateFormatUtils.isExpired(audioUTime)) {
                    showExpiredDialog();
                    return;
                }
                fileFormat = "mp4srt";
                showShareDialog();
            } else {
                // 检查用户之前是否选择了“不再询问”
                boolean refuseStorage = UserPrefs.getBooleanPref(self, "refuse_storage", false);
                if (refuseStorage) {
                    // 用户之前选择了“不再询问”，引导用户去设置中授予权限
                    String message = getResources().getString(R.string.message_storage_authorization);
                    showAuthorizationDialog(message);
                } else {
                    // 用户之前没有选择“不再询问”，重新申请权限
                    showStorageDialog();
                }
            }
        } else if (viewId == R.id.ll_srt) {
            if (AppUtils.hasStoragePermission(self)) {
                if (DateFormatUtils.isExpired(audioUTime)) {
                    showExpiredDialog();
                    return;
                }
                fileFormat = "srt";
                showShareDialog();
            } else {
                // 检查用户之前是否选择了“不再询问”
                boolean refuseStorage = UserPrefs.getBooleanPref(self, "refuse_storage", false);
                if (refuseStorage) {
                    // 用户之前选择了“不再询问”，引导用户去设置中授予权限
                    String message = getResources().getString(R.string.message_storage_authorization);
                    showAuthorizationDialog(message);
                } else {
                    // 用户之前没有选择“不再询问”，重新申请权限
                    showStorageDialog();
                }
            }
        } else if (viewId == R.id.ll_loop) {
            // Starts playback if idle, then turns looping on; with looping set, MediaPlayer
            // repeats the track and does not report completion.
            if (DateFormatUtils.isExpired(audioUTime)) {
                showExpiredDialog();
                return;
            }
            if (null != player) {
                if (!player.isPlaying()) {
                    startPlayback();
                }
                if (null != player) {
                    player.setLooping(true);
                }
                ToastUtils.showToast(this, "已开启循环播放");
            } else {
                ToastUtils.showToast(this, "播放器初始化失败");
            }
        }
    }

    /**
     * Downloads workUrl to saveDir/<workName>.mp3 through the view model, creating saveDir first
     * if needed. Because workName comes from the launch extras, isInsideDir rejects a name such as
     * ../x that resolves outside saveDir; that case, an empty URL and an empty name all show the
     * same toast. audioPath is only set once the path passes, and exportMp4 later uses it as its
     * audio input.
     */
    public static void downloadAudio(TtsWorkActivity activity) {
        if (!StorageUtils.fileExists(activity.saveDir)) {
            StorageUtils.createDir(activity.saveDir);
        }

        if (!TextUtils.isEmpty(activity.workUrl)) {
            if (!TextUtils.isEmpty(activity.workName)) {
                // For example, saveDir /a/mp3 and name demo give /a/mp3/demo.mp3.
                String audioPath = activity.saveDir + "/" + activity.workName + ".mp3";
                if (!isInsideDir(activity.saveDir, audioPath)) {
                    ToastUtils.showToast(activity, "音频找不到了，无法下载");
                    return;
                }
                activity.audioPath = audioPath;
                // 下载效果展示
                CommonUtils2.showLoading(activity, "下载中...");
                // 异步下载
                activity.viewModel.downloadFile(activity, activity.workUrl, activity.audioPath);
            } else {
                ToastUtils.showToast(activity, "音频找不到了，无法下载");
            }
        } else {
            ToastUtils.showToast(activity, "音频找不到了，无法下载");
        }
    }

    /**
     * Builds an MP4 from a still image of the work name plus the audio at audioPath, so it needs
     * downloadAudio to have set that path. mp4srt output goes to workDir and plain mp4 output to
     * mp4Dir, while the PNG always goes to workDir.
     */
    public final void exportMp4() {
        if (!StorageUtils.fileExists(workDir)) {
            StorageUtils.createDir(workDir);
        }
        if (!StorageUtils.fileExists(mp4Dir)) {
            StorageUtils.createDir(mp4Dir);
        }
        if (!TextUtils.isEmpty(workUrl)) {
            if (!TextUtils.isEmpty(workName)) {
                // 音频时长（秒）
                int durationSeconds = (int) Math.ceil(AppUtils.getAudioDuration(audioPath) / 1000.0);
                String outputDir;
                if ("mp4srt".equals(fileFormat)) {
                    outputDir = workDir;
                } else {
                    outputDir = mp4Dir;
                }
                String targetPath = outputDir + "/" + workName + ".mp4";
                // 图片基于作品名进行生成
                String pngPath = workDir + "/" + workName + ".png";
                // The command below is built by plain string formatting with no quoting, so
                // whitespace in any path would split it into separate arguments; such paths, paths
                // outside their directory and a null audioPath are refused before any file is
                // written.
                if (!isInsideDir(outputDir, targetPath) || !isInsideDir(workDir, pngPath)
                        || hasWhitespace(targetPath) || hasWhitespace(pngPath)
                        || audioPath == null || hasWhitespace(audioPath)) {
                    ToastUtils.showToast(this, "MP4导出失败，请稍后再试");
                    return;
                }
                videoPath = targetPath;
                // 文字绘制到 PNG 图片
                boolean success = MediaUtils.writeTextImage(pngPath, workName);
                // The ffmpeg arguments loop the PNG as an image2 input, add the audio, encode with
                // libx264 in yuv420p, stop after durationSeconds and overwrite any existing target
                // through -y; the result is delivered to TtsWorkCallback with the activity.
                if (success) {
                    // 显示加载弹窗
                    if ("mp4srt".equals(fileFormat)) {
                        CommonUtils2.showLoading(this, "MP4生成中...");
                    } else {
                        CommonUtils2.showLoading(this, "MP4导出中...");
                    }
                    // 图片转换成视频
                    String mp4Command = String.format(" -y -f image2 -loop 1 -i %s -i %s -pix_fmt yuv420p -t %s -vcodec libx264 %s",
                            pngPath, audioPath, durationSeconds, videoPath);
                    // 执行FFmpeg命令
                    CommonUtils2.executeAsync(mp4Command, new TtsWorkCallback(this, 0),
                            new GenericCallback(2), new MultiCallback(0));
                } else {
                    ToastUtils.showToast(this, "MP4导出失败，请稍后再试");
                }
            } else {
                ToastUtils.showToast(this, "音频找不到了，无法下载");
            }
        } else {
            ToastUtils.showToast(this, "音频找不到了，无法下载");
        }
    }

    /**
     * Resolves both paths canonically, which removes .. segments and follows symlinks, then
     * requires the target to start with the directory plus a separator, so /a/mp3x/f is not
     * accepted for /a/mp3. The separator is only added when missing, which covers a root whose
     * canonical form already ends in one; any IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Character.isWhitespace covers spaces, tabs and line breaks; a null value throws, which is
     * why exportMp4 tests audioPath for null before calling this.
     */
    private static boolean hasWhitespace(String value) {
        for (int i = 0; i < value.length(); i++) {
            if (Character.isWhitespace(value.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resets subtitleCount to 0 before each run and asks the view model to convert the given
     * source; callers pass workUrl.
     */
    public final void extractSubtitle(String srtPath) {
        subtitleCount = 0;
        // 显示加载弹窗
        CommonUtils2.showLoading(this, "提取字幕中...");
        // 提取字幕源
        viewModel.convertAudio(this, srtPath);
    }

    /**
     * Sends every synthesis setting in a ReeditWorksEvent, then opens MainActivity at position 1
     * without finishing this page; the re-edit row passes an empty id and the expiry dialog passes
     * workId.
     */
    public final void reeditWork(String workId) {
        // 重新编辑
        ReeditWorksEvent event = new ReeditWorksEvent(ttsText, speakerHead, speakerName,
                speakerCode, speakerId, speakerSpeed, speakerPitch, bgMusicName, bgMusicUrl,
                speakerVolume, bgVolume, speakerDelayTime, bgDelayTime, workId);
        EventBus.getDefault().post(event);

        // 跳转到主界面
        Bundle bundle = new Bundle();
        bundle.putInt("position", 1);
        launchActivityWithBundle(MainActivity.class, bundle);
    }

    /**
     * Shows the given directory string as the CouponDialog message; its bottom listener receives
     * the dialog and 2.
     */
    public final void showSaveDialog(String dir) {
        CouponDialog dialog = new CouponDialog(self);
        dialog.message = dir;
        dialog.setOnClickBottomListener(new DialogDismissListener(dialog, 2));
        dialog.show();
    }

    /**
     * Each choice records shareChannel and then extracts subtitles from workUrl for srt, or
     * downloads audio otherwise. Going by the code, onShareWechat sets local with no check,
     * onShareLink requires WeChat and sets weChat, and onShareImage requires QQ and sets QQ.
     */
    public final void showShareDialog() {
        ShareDialogFragment fragment = ShareDialogFragment.newInstance();
        fragment.setOnShareClickListener(new ShareDialogFragment.ShareListener() {
            @Override
            public void onShareWechat() {

                shareChannel = "local";
                if ("srt".equals(fileFormat)) {
                    extractSubtitle(workUrl);
                } else {
                    // 下载文件
                    downloadAudio(TtsWorkActivity.this);
                }
            }

            @Override
            public void onShareLink() {
                if (ShareUtils.isWeChatInstalled(self)) {
                    shareChannel = "weChat";
                    if ("srt".equals(fileFormat)) {
                        extractSubtitle(workUrl);
                    } else {
                        // 下载文件
                        downloadAudio(TtsWorkActivity.this);
                    }

                } else {
                    ToastUtils.showToast(TtsWorkActivity.this, "您还没有安装微信");
                }
            }

            @Override
            public void onShareImage() {
                if (ShareUtils.isQQInstalled(self)) {
                    shareChannel = "QQ";
                    if ("srt".equals(fileFormat)) {
                        extractSubtitle(workUrl);
                    } else {
                        // 下载文件
                        downloadAudio(TtsWorkActivity.this);
                    }
                } else {
                    ToastUtils.showToast(TtsWorkActivity.this, "您还没有安装QQ");
                }
            }
        });
        fragment.show(getSupportFragmentManager(), "ShareDialogFragment");
    }

    /**
     * Confirm passes the real workId to reeditWork so the editor receives the settings needed to
     * synthesize again; cancel runs no code.
     */
    public final void showExpiredDialog() {
        //自定义对话框
        ConfirmDialog dialog = new ConfirmDialog(self);
        dialog.messageText = "该作品保留时长已过期，需要重新合成再进行操作。";
        dialog.confirmText = "重新合成";
        dialog.cancelText = "取消";
        dialog.setOnClickBottomListener(new ConfirmDialog.ChoiceListener() {
            @Override
            public void onCancel() {
                // 选择“取消”
            }

            @Override
            public void onConfirm() {
                // 重新合成
                reeditWork(workId);
            }
        });
        dialog.show();
    }

    // 用来处理进度条的刷新
    public static final class ProgressHandler extends Handler {
        public WeakReference<TtsWorkActivity> activityRef;

        /**
         * The no-argument Handler binds to the looper of the thread that builds the activity, the
         * main thread, so the view updates in handleMessage run on the UI thread.
         */
        public ProgressHandler(TtsWorkActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 通过弱引用获取页面，避免内存泄漏
            TtsWorkActivity activity = activityRef.get();
            // Only message 100 is handled, and only while playing, so a tick that arrives after a
            // pause leaves the bar at its last position.
            if (activity != null && msg.what == 100) {
                if (activity.player != null && activity.player.isPlaying()) {
                    int currentPosition = activity.player == null ? 0 : activity.player.getCurrentPosition();
                    activity.binding.sbProgress.setProgress(currentPosition);
                    activity.binding.tvCurrentTime.setText(AppUtils.formatDuration(currentPosition));
                }
            }
        }
    }

    /**
     * sourceFailed is checked first so a URL that never loaded restores the play button and hides
     * the spinner instead of calling start. Otherwise playback starts, the pause icon shows and
     * the ticker restarts; removeCallbacks comes first so repeated taps don't stack several
     * tickers that would each post their own updates.
     */
    public final void startPlayback() {
        if (sourceFailed) {
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.pbLoading.setVisibility(View.GONE);
            ToastUtils.showToast(this, "音频加载失败");
            return;
        }
        if (player != null) {
            player.start();
            binding.ivPlay.setImageResource(R.mipmap.ic_pause);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.pbLoading.setVisibility(View.GONE);
            // 启动进度更新
            progressHandler.removeCallbacks(progressTicker);
            progressHandler.postDelayed(progressTicker, progressInterval);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
            player = null;
        }
    }
}
