/*
 * Lists audio files found in device storage and plays them one at a time with a single
 * MediaPlayer. initView starts a scan on the io scheduler, delivers results on the main thread,
 * and builds the list and player. The recursive scanners append qualifying files to audioFiles
 * under the fragment's lock, posting a UI runnable after each file. initData uses player and
 * audioAdapter, so it must run after initView creates them. onPrepared starts playback for
 * playingIndex and onCompletion resets that row. onMessage filters the shown list by keyword.
 * onStop halts playback, while onDestroyView disposes the scan and releases the player.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionFragment;
import app.databinding.WorksListBinding;
import app.dispatch.UiRunnable;
import app.listener.DispatchRunnable;
import app.listener.GenericCallback;
import app.util.AppUtils;
import app.util.StorageUtils;

import com.elbeza.write.melonai.bean.AudioFileBean;
import com.elbeza.write.melonai.bean.event.AudioSearchEvent;
import com.elbeza.write.melonai.control.adapter.ImportAudioAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;

public final class ImportAudioFragment extends PermissionFragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    /**
     * wechatDir and qqDir are fixed paths under StorageUtils.externalRoot built in the
     * constructor; currentTab is replaced in onCreate when arguments exist.
     */
    public String currentTab, wechatDir, qqDir;
    /**
     * Full scan result, shared between the scan thread, which appends, and the main thread, which
     * reads it for search and playback state.
     */
    public ArrayList audioFiles = new ArrayList();
    public AudioFileBean selectedAudio;
    public ImportAudioAdapter audioAdapter;
    public View emptyView;
    public MediaPlayer player;
    /**
     * Index into audioFiles of the item being played, or -1 for none; onPrepared and onCompletion
     * ignore -1 and any index at or past the list size.
     */
    public int playingIndex;
    /**
     * Subscription to the scan, kept so onDestroyView can dispose it.
     */
    public io.reactivex.internal.observers.LambdaObserver loadTask;

    public ImportAudioFragment.FileListener fileListener;

    public interface FileListener {

    }

    /**
     * playingIndex starts at -1 so a prepare or completion callback before any selection changes
     * nothing.
     */
    public ImportAudioFragment() {
        super();
        StringBuilder wechatPath = new StringBuilder().append(StorageUtils.externalRoot);
        String wechatAudioPath = wechatPath.append("/Android/data/com.tencent.mm/MicroMsg/Download").toString();
        this.wechatDir = wechatAudioPath;
        StringBuilder qqPath = new StringBuilder().append(StorageUtils.externalRoot);
        String qqAudioPath = qqPath.append("/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv").toString();
        this.qqDir = qqAudioPath;
        this.playingIndex = -1;
        // Default tab until onCreate() reads the "tab" argument.
        this.currentTab = "\u5168\u90e8";
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseBundle arguments = this.getArguments();
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, so arguments without "tab" set
            // currentTab to null rather than keeping the default.
            this.currentTab = arguments.getString("tab");
        }

    }

    @Override
    public final void onDestroyView() {
        io.reactivex.internal.observers.LambdaObserver task = this.loadTask;
        // Disposing stops delivery of scan results to a view that is being destroyed.
        if (task != null && !task.isDisposed()) {
            io.reactivex.internal.disposables.DisposableHelper.dispose(this.loadTask);
        }

        // The player is stopped, reset and released, then nulled so a later initPlayer builds a
        // fresh one instead of touching a released instance.
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            this.player = (MediaPlayer) null;
        }

        // The parent teardown runs last, after the scan and player are shut down.
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        // Stops audio on leaving but keeps the player, unlike onDestroyView(), which releases it.
        super.onStop();
        this.stopPlayback();
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        return WorksListBinding.inflate(inflater, group);
    }

    @Override
    public final void initView() {
        WorksListBinding viewBinding = (WorksListBinding) this.binding;
        // The binding is re-read and cast each time; all calls target the same recyclerView.
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        viewBinding = (WorksListBinding) this.binding;
        viewBinding.recyclerView.setHasFixedSize(true);
        // Inflated with attachToRoot false so the adapter, not the RecyclerView, places the empty
        // view.
        View emptyLayout = LayoutInflater.from(this.getActivity()).inflate(2131427494, ((WorksListBinding) this.binding).recyclerView, false);
        this.emptyView = emptyLayout;
        this.audioAdapter = new ImportAudioAdapter();
        ImportAudioAdapter adapter = this.audioAdapter;
        adapter.setEmptyView(emptyLayout);
        // The adapter starts on audioFiles itself; the runnables posted during the scan refresh it
        // as files are appended.
        adapter.setNewInstance(this.audioFiles);
        RecyclerView adaptView = ((WorksListBinding) this.binding).recyclerView;
        adaptView.setAdapter(this.audioAdapter);
        // Must precede initData, which registers this fragment as the player's listeners.
        this.initPlayer();
        ((WorksListBinding) this.binding).loadingView.setVisibility(View.VISIBLE);
        // scan the storage for audio files off the main thread
        AudioFileScanner loadSource = new AudioFileScanner(this);
        // The scan runs on an io thread and its emissions are observed on the Android main thread.
        io.reactivex.Observable single = io.reactivex.Observable.create(loadSource).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        AudioFileClickListener speakerBinding = new AudioFileClickListener(this);
        GenericCallback res = new GenericCallback(6);
        // Argument order is onNext, onError, onComplete, onSubscribe: AudioFileClickListener
        // receives the items, GenericCallback(6) receives errors, and completion and subscription
        // are no-ops.
        io.reactivex.internal.observers.LambdaObserver observer = new io.reactivex.internal.observers.LambdaObserver<>(speakerBinding, res, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.emptyConsumer());
        // Kept in loadTask so onDestroyView() can dispose it while isDisposed() is false.
        single.subscribe(observer);
        this.loadTask = observer;
    }

    @Override
    public final boolean needsLogin() {
        // This screen is only available to a logged-in user.
        return true;
    }

    /**
     * Walks a directory tree depth first and appends audio files, recognized by the four AppUtils
     * name checks, to audioFiles; a null array from an unreadable folder is skipped.
     */
    public final void scanAudioDirectory(File[] listfile) {
        if (listfile != null) {
            for (File file : listfile) {
                // Hidden folders and any folder named "Android" are pruned at every depth, not
                // only at the top.
                if (file.isDirectory()) {
                    // skip hidden folders and the Android folder
                    if (!file.getName().startsWith(".") && !file.getName().equals("Android")) {
                        scanAudioDirectory(file.listFiles());
                    }
                } else {
                    String name = file.getName();
                    if (!TextUtils.isEmpty(name) && (AppUtils.isMp3File(name) || AppUtils.isWavFile(name) || AppUtils.isAacFile(name) || AppUtils.isOpusFile(name))) {
                        // skip files larger than 100 MB
                        if (file.length() > 104857600L) {
                            // The test is strictly greater: 104857600 is 100 × 1024 × 1024, so a
                            // file of exactly that size is listed, and one a byte larger is
                            // skipped along with the UI post below.
                            continue;
                        }

                        // Status 0 is the idle state that stopPlayback and onCompletion restore.
                        // Under the fragment's lock, which the search in onMessage holds on
                        // the main thread while it reads the list.
                        synchronized (this) {
                            this.audioFiles.add(new AudioFileBean(name, file.getPath(), 0, file.length(), file.lastModified()));
                        }
                    }

                    // Posted for every file reached here, including non-audio files.
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached while the scan is still running.
                    this.requireActivity().runOnUiThread(new DispatchRunnable(2, this));
                }
            }

        }
    }

    @Override
    public final void initListener() {

    }


    @Override
    public final void initData() {
        // Prepare and completion events come back to onPrepared and onCompletion on this fragment.
        this.player.setOnPreparedListener(this);
        this.player.setOnCompletionListener(this);
        this.audioAdapter.addChildClickViewIds(2131231119);
        // Fresh instances separate from the ones used by the scan, here registered as the row
        // child-click and row-click handlers.
        this.audioAdapter.setOnItemChildClickListener(new AudioFileScanner(this));
        this.audioAdapter.setOnItemClickListener(new AudioFileClickListener(this));
    }

    public final void initPlayer() {
        MediaPlayer mediaPlayer;
        // An existing player is reused; the volume, looping and screen settings below are applied
        // on every call.
        if (this.player == null) {
            mediaPlayer = new MediaPlayer();
            this.player = mediaPlayer;
        }

        mediaPlayer = this.player;
        mediaPlayer.setVolume(1.0F, 1.0F);
        mediaPlayer = this.player;
        mediaPlayer.setLooping(false);
        mediaPlayer = this.player;
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    public final void stopPlayback() {
        // Cleared before the check, so a pending prepare will not start playback even when nothing
        // is playing now.
        this.playingIndex = -1;
        MediaPlayer player = this.player;
        // Only a player that is actually playing is stopped; when it is not, the row statuses are
        // left untouched.
        if (player != null && player.isPlaying()) {
            player.stop();
            player.reset();
            ArrayList files = this.audioFiles;
            if (files != null && files.size() > 0) {
                for (int i = 0; i < this.audioFiles.size(); ++i) {
                    ArrayList list = this.audioFiles;
                    ((AudioFileBean) list.get(i)).setPlayStatus(0);
                }

                // Every row returns to status 0, not just the one at the old playingIndex, because
                // playingIndex is already -1 here.
                this.audioAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        ArrayList files = this.audioFiles;
        // For example, with 5 files and playingIndex 3, row 3 returns to status 0. playingIndex
        // itself is not cleared, so a later prepare can reuse it.
        if (files != null && files.size() > 0 && this.playingIndex < this.audioFiles.size()) {
            files = this.audioFiles;
            int index = this.playingIndex;
            byte noIndex = -1;
            // An index of -1 means stopPlayback ran or nothing was chosen.
            if (index != noIndex) {
                AudioFileBean bean = (AudioFileBean) files.get(index);
                byte stopped = 0;
                bean.setPlayStatus(stopped);
                this.audioAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ArrayList files = this.audioFiles;
        if (files != null) {

            if (files.size() > 0 && this.playingIndex < this.audioFiles.size()) {

                if (this.playingIndex != -1) {
                    // Playback starts only once preparation finishes; the row is then marked with
                    // status 2 and redrawn.
                    this.player.start();
                    ArrayList list = this.audioFiles;
                    ((AudioFileBean) list.get(this.playingIndex)).setPlayStatus(2);
                    this.audioAdapter.notifyDataSetChanged();
                }

            }
        }
    }

    /**
     * Top-level pass over a root listing: every subfolder is handed to scanAudioDirectory, so
     * hidden and "Android" folders at this level are still entered and only their children are
     * filtered.
     */
    public final void collectAudioFiles(File[] listfile) {
        if (listfile != null) {
            for (File file : listfile) {
                if (file.isDirectory()) {
                    // Files directly in the root use the same extension and size checks as the
                    // recursive pass.
                    scanAudioDirectory(file.listFiles());
                } else {
                    String name = file.getName();
                    if (!TextUtils.isEmpty(name) && (AppUtils.isMp3File(name) || AppUtils.isWavFile(name) || AppUtils.isAacFile(name) || AppUtils.isOpusFile(name))) {
                        long length = file.length();
                        // skip files larger than 100 MB
                        if (length > 104857600L) {
                            continue;
                        }

                        ArrayList files = this.audioFiles;
                        AudioFileBean audioFile = new AudioFileBean(name, file.getPath(), 0, file.length(), file.lastModified());
                        // Holds the same lock as onMessage, so the list is not appended while a
                        // search iterates it.
                        synchronized (this) {
                            files.add(audioFile);
                        }
                    }

                    // Like the recursive pass, posts for every file that is not an oversized audio
                    // file.
                    this.requireActivity().runOnUiThread(new UiRunnable(6, this));
                }
            }

        }
    }

    /**
     * Delivered on the main thread and synchronized on the fragment, which excludes the scan's
     * appends during iteration.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onMessage(AudioSearchEvent event) {
        String keyWord = event.getKeyWord();
        // A null or empty keyword restores the full list.
        if (!TextUtils.isEmpty(keyWord)) {
            ArrayList matches = new ArrayList();
            Iterator iterator = this.audioFiles.iterator();

            while (iterator.hasNext()) {
                AudioFileBean bean = (AudioFileBean) iterator.next();
                // Plain substring match on the file name, so case must match exactly.
                if (bean.getFileName().contains(keyWord)) {
                    matches.add(bean);
                }
            }


            // The filtered view is a new list, so files found later by the scan do not appear in
            // it until the keyword is cleared.
            this.audioAdapter.setNewInstance(matches);
        } else {
            this.audioAdapter.setNewInstance(this.audioFiles);
        }

    }

}
