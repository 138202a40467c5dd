/*
 * Lists audio files found on device storage and plays one of them at a time through a single
 * MediaPlayer. initView sets up the player and adapter, then starts a scan on an io thread whose
 * results are delivered on the main thread; initData wires the search box, the clear button and
 * item-child clicks. scanFiles and scanDirectory append to musicList, the same list handed to the
 * adapter, and post a UI runnable after the files they visit. playingIndex links the player
 * callbacks to one list entry: onPrepared marks it status 2, while onCompletion and stopPlayback
 * set status 0.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbeza.write.melonai.bean.LocalMusicBean;
import com.elbeza.write.melonai.control.adapter.MusicOfflineAdapter;

import java.util.ArrayList;

import app.base.PermissionFragment;
import androidx.viewbinding.ViewBinding;
import app.databinding.MusicOfflineBinding;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.Observable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.util.AppUtils;
import app.util.StorageUtils;
import app.util.ToastUtils;

/**
 * 离线音乐Fragment，扫描本地音频文件
 */
public final class LocalMusicFragment extends PermissionFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static final int INITIAL_INDEX = 0;

    // 媒体播放器实例，用于播放音频文件
    public MediaPlayer player;

    // 音乐适配器，用于管理列表项的显示
    public MusicOfflineAdapter musicAdapter;

    // 音乐列表，存储所有音乐数据
    public ArrayList musicList = new ArrayList();

    // 列表为空时显示的视图
    public View emptyView;

    // 当前播放音乐的索引，初始为-1表示未播放任何音乐
    public int playingIndex = -1;

    // 音乐选择监听器，用于处理音乐选择事件
    public MusicOfflineClickListener musicClickListener;

    // 传入的背景音乐路径
    public String bgMusicPath;

    // 扫描结果订阅，用于在销毁时取消
    public LambdaObserver scanDisposable;




    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Each required child is looked up in turn. missingId is updated just before each lookup,
        // so when a view is absent the exception names the first one that was not found.
        View view = inflater.inflate(2131427515, container, false);
        int missingId = 2131230991;
        EditText searchEt = (EditText) ToastUtils.findChildViewById(2131230991, view);
        if (searchEt != null) {
            missingId = 2131231176;
            LinearLayout clearLayout = (LinearLayout) ToastUtils.findChildViewById(2131231176, view);
            if (clearLayout != null) {
                missingId = 2131231201;
                LinearLayout searchLayout = (LinearLayout) ToastUtils.findChildViewById(2131231201, view);
                if (searchLayout != null) {
                    missingId = 2131231337;
                    RecyclerView recyclerView = (RecyclerView) ToastUtils.findChildViewById(2131231337, view);
                    if (recyclerView != null) {
                        return new MusicOfflineBinding((LinearLayout) view, searchEt, clearLayout, searchLayout, recyclerView);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        // 初始化音乐播放器，设置播放器监听器和相关配置
        setupPlayer();
        // 设置音乐列表的布局管理器
        ((MusicOfflineBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // 设置列表项固定大小，优化RecyclerView性能
        ((MusicOfflineBinding) binding).recyclerView.setHasFixedSize(true);
        // 创建空视图，当列表为空时显示
        emptyView = LayoutInflater.from(activity).inflate(
                2131427494, (ViewGroup) ((MusicOfflineBinding) binding).recyclerView, false);
        // 初始化音乐适配器并设置空视图
        musicAdapter = new MusicOfflineAdapter();
        // The empty view was inflated with the RecyclerView as parent but not attached, so it gets
        // that parent's layout params without being added to it directly.
        musicAdapter.setEmptyView(emptyView);
        // 设置新的数据集，刷新列表显示
        musicAdapter.setNewInstance(musicList);
        // 设置音乐适配器，将其绑定到RecyclerView上
        ((MusicOfflineBinding) binding).recyclerView.setAdapter(musicAdapter);
        // 显示搜索栏
        ((MusicOfflineBinding) binding).searchLayout.setVisibility(View.VISIBLE);
        // 异步扫描本地音乐文件，并更新音乐列表和UI
        Observable apiCall = Observable.create(new app.listener.ActionDispatcher(14, this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The four arguments are the next, error, complete and on-subscribe handlers, and the last
        // two do nothing. The observer is kept in scanDisposable so onDestroyView can cancel the
        // scan.
        LambdaObserver observer = new LambdaObserver<>(new app.listener.EventDispatcher(13, this), new app.listener.GenericCallback(14), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        apiCall.subscribe(observer);
        scanDisposable = observer;
    }

    @Override
    public void initData() {
        // 设置清除按钮点击监听器
        ((MusicOfflineBinding) binding).clearLayout.setOnClickListener(new app.dispatch.ClickDispatcher(20, this));

        // 设置播放器的准备监听器和完成监听器，以便在预处理完成和播放完成时执行相应的逻辑
        player.setOnPreparedListener(this);
        // player must already exist here; it is created by setupPlayer, which initView calls.
        player.setOnCompletionListener(this);


        // 设置搜索框的键盘动作监听
        ((MusicOfflineBinding) binding).searchEt.setOnEditorActionListener(new app.listener.SearchEditorActionListener(1, this));
        ((MusicOfflineBinding) binding).searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown as soon as text is typed. This watcher never hides it
                // again when the text becomes empty.
                if (s.length() > 0) {
                    ((MusicOfflineBinding) binding).clearLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // 为音乐列表项中的点击事件注册监听器
        musicAdapter.addChildClickViewIds(2131231119, 2131231734, 2131231730);
        // 设置音乐列表项的点击事件监听器，当列表中的子项被点击时触发
        musicAdapter.setOnItemChildClickListener(new app.listener.CallbackDispatcher(17, this));
    }

    public String wechatPathForInit;
    public String qqPathForInit;

    /**
     * Both paths are built from StorageUtils.externalRoot at construction time, so they keep
     * whatever root value was set then.
     */
    public LocalMusicFragment() {
        StringBuilder builder = new StringBuilder();
        String root = StorageUtils.externalRoot;
        wechatPathForInit = app.util.StringUtils.append(builder, root, "/Android/data/com.tencent.mm/MicroMsg/Download");
        qqPathForInit = app.util.StringUtils.concat(root, "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv");
    }

    /** 递归扫描目录，支持多级子目录 */
    public void scanDirectory(java.io.File[] files) {
        // listFiles returns null for an unreadable entry or a non-directory, and the scan of that
        // level simply ends.
        if (files == null) return;
        for (java.io.File file : files) {
            if (file.isDirectory()) {
                // 跳过隐藏文件夹（. 开头）和 Android（系统目录）
                if (!file.getName().startsWith(".") && !file.getName().equals("Android"))
                    scanDirectory(file.listFiles());
            } else {
                String filename = file.getName();
                if (!TextUtils.isEmpty(filename) && AppUtils.isMp3File(filename)) {
                    // Dividing by 1000 and multiplying back truncates to whole seconds, so 65432
                    // becomes 65 and is formatted as 65000. Anything under one second gives 0.
                    int duration = AppUtils.getAudioDuration(file.getPath()) / 1000;
                    // continue skips both the add and the runOnUiThread call below, so files with
                    // no positive duration post nothing.
                    if (duration <= 0) continue;
                    String durationText = AppUtils.formatDuration(duration * 1000);
                    musicList.add(new LocalMusicBean(
                            AppUtils.removeAudioExtension(filename),
                            file.getPath(), durationText, 0));
                }
                // Posted once for every non-directory file that is not skipped above, whether or
                // not it is audio. requireActivity throws if the fragment is detached while the
                // scan is running.
                requireActivity().runOnUiThread(new app.dispatch.UiRunnable(10, this));
            }
        }
    }

    /** 扫描文件列表，子目录交给 scanDirectory 递归处理 */
    public void scanFiles(java.io.File[] files) {
        // Unlike scanDirectory, this level does not filter folders by name, so hidden and
        // "Android" folders passed in directly are still entered. The filter only applies to their
        // subfolders.
        if (files == null) return;
        for (java.io.File file : files) {
            if (file.isDirectory())
                scanDirectory(file.listFiles());
            else {
                String filename = file.getName();
                if (!TextUtils.isEmpty(filename) && AppUtils.isMp3File(filename)) {
                    int duration = AppUtils.getAudioDuration(file.getPath()) / 1000;
                    if (duration <= 0) continue;
                    String durationText = AppUtils.formatDuration(duration * 1000);
                    musicList.add(new LocalMusicBean(
                            AppUtils.removeAudioExtension(filename),
                            file.getPath(), durationText, 0));
                }
                // Posts a different runnable than the one scanDirectory posts for files at deeper
                // levels.
                requireActivity().runOnUiThread(new app.listener.SettingsTaskRunnable(1, this));
            }
        }
    }


    /**
     * 初始化音乐播放器，设置音量、循环播放模式和屏幕常亮
     * 本函数通过设置 MediaPlayer 的各个属性来预配置播放器的行为，
     * 包括设置音量为最大、关闭循环播放以及在播放时保持屏幕开启
     */
    public void setupPlayer() {
        // 初始化 MediaPlayer
        if (player == null) {
            // Created only once. Later calls reuse the instance and only reapply volume, looping
            // and screen-on settings.
            player = new MediaPlayer();
        }

        // 设置媒体播放器的音量为最大（左右声道音量均为 1.0f）
        player.setVolume(1.0f, 1.0f);

        // 设置媒体播放器为非循环播放模式
        player.setLooping(false);

        // 设置媒体播放器在播放时保持屏幕常亮
        player.setScreenOnWhilePlaying(true);
    }

    /**
     * 停止当前的音乐播放并重置相关UI状态
     * 本函数重置播放索引，在播放中时停止并重置MediaPlayer，
     * 并将所有音乐项的播放状态设为未播放，从而达到停止播放和重置界面的目的
     */
    public void stopPlayback() {
        // 重置正在播放的音乐索引
        playingIndex = -1;

        // 检查媒体播放器实例是否不为空且正在播放中
        if (player != null && player.isPlaying()) {
            // 停止媒体播放器的播放功能
            player.stop();
            // 重置媒体播放器状态
            player.reset();

            // 检查音乐列表是否不为空
            if (musicList != null) {
                // Entry statuses are reset only inside the isPlaying branch. If the player was not
                // playing, playingIndex is cleared but the entries keep their status.
                if (musicList.size() > 0) {
                    // 遍历音乐列表，并设置所有音乐项的播放状态为未播放
                    for (int i = 0; i < musicList.size(); i++) {
                        ((LocalMusicBean) musicList.get(i)).setPlayStatus(0);
                    }
                    // 通知适配器数据集改变，更新UI界面
                    musicAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Leaving the screen stops playback, but the player is kept so it can be reused.
     */
    @Override
    public void onStop() {
        // 标记生命周期回调已执行
        super.onStop();

        // 停止当前音乐播放
        stopPlayback();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bgMusicPath stays null when there are no arguments or when the key is absent.
        BaseBundle b = this.getArguments();
        if (b != null) {
            bgMusicPath = b.getString("bg_music_path");
        }
    }

    @Override
    public void initListener() {
        // 无特殊监听器需要初始化
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // 检查音乐列表是否不为空
        if (musicList != null) {
            // playingIndex must already point at the chosen entry before preparation finishes.
            // With -1, a finished preparation starts nothing.
            if (musicList.size() > 0) {
                // 检查播放索引是否小于列表的大小
                if (playingIndex < musicList.size()) {
                    // 如果播放索引有效，开始播放
                    if (playingIndex != -1) {
                        // 开始播放音乐
                        player.start();
                        // 更新音乐播放状态为播放中
                        ((LocalMusicBean) musicList.get(playingIndex)).setPlayStatus(2);
                        // 通知适配器数据更新
                        musicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * On completion only the entry at playingIndex goes back to 0. playingIndex itself is left
     * unchanged.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // 检查音乐列表是否不为空
        if (musicList != null) {
            // 检查音乐列表中是否有歌曲
            if (musicList.size() > 0) {
                // 检查播放索引是否小于列表的大小
                if (playingIndex < musicList.size()) {
                    // 如果playingIndex为-1，表示当前没有播放任何歌曲
                    if (playingIndex != -1) {
                        // 将当前播放的歌曲状态设置为停止
                        ((LocalMusicBean) musicList.get(playingIndex)).setPlayStatus(0);
                        // 通知adapter数据集改变，更新UI
                        musicAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /** 离线音乐点击事件监听器接口 */
    public interface MusicOfflineClickListener {
    }

    /** 设置音乐点击事件监听器 */
    public void setOnMusicOfflineClickListener(MusicOfflineClickListener listener) {
        // Stored only; no code here reads musicClickListener.
        this.musicClickListener = listener;
    }

    @Override
    public void onDestroyView() {
        // Disposing stops scan results from being delivered to a view that no longer exists.
        if (scanDisposable != null && !scanDisposable.isDisposed()) {
            DisposableHelper.dispose(scanDisposable);
        }
        // After release the instance cannot be reused. Nulling the field makes stopPlayback skip
        // the player and lets setupPlayer create a fresh one.
        if (player != null) {
            // 停止播放
            player.stop();
            // 重置播放器
            player.reset();
            // 释放资源
            player.release();
            // 将播放器引用置空，帮助垃圾回收
            player = null;
        }
        super.onDestroyView();
    }
}
