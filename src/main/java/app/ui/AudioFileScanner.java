/*
 * Produces the list of importable audio files for ImportAudioFragment and starts or stops a
 * preview of a row. subscribe runs the directory scan and emits one Boolean saying whether
 * audioFiles ended up non-empty; AudioFileClickListener.accept consumes it. onItemChildClick
 * toggles playback of the tapped file through the fragment's shared player and playStatus flags,
 * then redraws the list.
 */
package app.ui;

import android.os.Environment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elbeza.write.melonai.bean.AudioFileBean;

import java.io.File;
import java.io.IOException;

public final class AudioFileScanner implements io.reactivex.ObservableOnSubscribe, OnItemChildClickListener {
    public final ImportAudioFragment owner;

    public AudioFileScanner(ImportAudioFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        ImportAudioFragment audioFragment = this.owner;
        audioFragment.getClass();
        try {
            // The scan runs only when external storage is mounted. Otherwise audioFiles is left
            // untouched, and the emitted flag reports whatever it already held.
            boolean mounted = Environment.getExternalStorageState().equals("mounted");
            File[] listFiles;
            if (mounted) {
                // Clearing first makes each scan replace the previous results instead of adding to
                // them.
                audioFragment.audioFiles.clear();
                // The current tab picks the source: the WeChat and QQ tabs read their fixed
                // directories through collectAudioFiles, and any other tab hands the storage root
                // to scanAudioDirectory.
                if ("微信".equals(audioFragment.currentTab)) {
                    // File.listFiles returns null when the directory is missing or unreadable, so
                    // collectAudioFiles may receive null here.
                    listFiles = new File(audioFragment.wechatDir).listFiles();
                    audioFragment.collectAudioFiles(listFiles);
                } else if ("QQ".equals(audioFragment.currentTab)) {
                    listFiles = new File(audioFragment.qqDir).listFiles();
                    audioFragment.collectAudioFiles(listFiles);
                } else {
                    listFiles = Environment.getExternalStorageDirectory().listFiles();
                    audioFragment.scanAudioDirectory(listFiles);
                }
            }

            if (audioFragment.audioFiles.size() > 0) {
                emitter.onNext(Boolean.TRUE);
            } else {
                emitter.onNext(Boolean.FALSE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onNext(Boolean.FALSE);
        }
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ImportAudioFragment audioFragment = this.owner;
        // Taps are ignored when the list is empty or the position is out of range, for example
        // after a rescan has shrunk the list.
        if (audioFragment.audioFiles.size() != 0 && position >= 0 && position < audioFragment.audioFiles.size()) {
            audioFragment.selectedAudio = (AudioFileBean) adapter.getData().get(position);
            // Only the child view with this id toggles playback. Other child clicks just update
            // selectedAudio.
            if (view.getId() == 2131231119) {
                String filePath = audioFragment.selectedAudio.getFilePath();
                // A non-zero playStatus means the tapped row is already playing, so a second tap
                // stops it instead of restarting it.
                if (audioFragment.selectedAudio.getPlayStatus() != 0) {
                    audioFragment.stopPlayback();
                } else {
                    // Mark only the tapped file as playing
                    for (int index = 0; index < audioFragment.audioFiles.size(); index++) {
                        AudioFileBean bean = (AudioFileBean) audioFragment.audioFiles.get(index);
                        if (audioFragment.selectedAudio.equals(bean)) {
                            audioFragment.playingIndex = index;
                            bean.setPlayStatus(1);
                        } else {
                            bean.setPlayStatus(0);
                        }
                    }
                    try {
                        // The player is created on first play and reused after that. reset clears
                        // the previous source so setDataSource can be called again.
                        if (audioFragment.player == null) {
                            audioFragment.initPlayer();
                        }
                        audioFragment.player.reset();
                        audioFragment.player.setDataSource(filePath);
                        // Prepares asynchronously so decoding does not block the UI thread. A bad
                        // path shows up as an IOException, which leaves the row not playing.
                        audioFragment.player.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        audioFragment.selectedAudio.setPlayStatus(0);
                    }
                }
                // Redraws every row so the shown play state matches the flags, on both the stop
                // path and the start path.
                audioFragment.audioAdapter.notifyDataSetChanged();
            }
        }
    }
}
