/*
 * Shows a list of background music tracks passed in as JSON and previews them with a single
 * MediaPlayer. onCreate reads the JSON and the background music URL from the arguments. initView
 * parses the JSON into musicList and gives it to MusicOnlineAdapter, and initData sends row taps
 * to a CallbackDispatcher. Each row's play status becomes 2 when playback starts and 0 after
 * completion or stop. onPrepared, onCompletion and stopPlayback update that status and refresh the
 * adapter, while onStop stops playback and onDestroyView releases the player.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.PermissionFragment;
import app.databinding.MusicOnlineBinding;
import com.google.gson.Gson;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.BgMusicBean;
import com.elbeza.write.melonai.control.adapter.MusicOnlineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线音乐
 */
public final class MusicOnlineFragment extends PermissionFragment<MusicOnlineBinding> implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public MusicClickListener clickListener;

    public List<BgMusicBean> musicList = new ArrayList<>();

    public MusicOnlineAdapter adapter;

    public MediaPlayer mediaPlayer;
    public View emptyView;

    public String musicsStr;

    public String bgMusicUrl;

    /**
     * Index in musicList of the row being played, or -1 for none. Each callback checks it against
     * the list size before indexing.
     */
    public int playingPosition = -1;

    @Override
    public final MusicOnlineBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        // The RecyclerView is the only required child: if it is absent the method throws with its
        // resource name, and the root is cast to LinearLayout.
        View view = inflater.inflate(2131427516, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) app.util.ToastUtils.findChildViewById(2131231337, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131231337);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new MusicOnlineBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void initView() {
        initMediaPlayer();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setHasFixedSize(true);
        // The RecyclerView is passed as parent only to supply layout parameters; the empty view is
        // not attached to it.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_layout, binding.recyclerView, false);
        adapter = new MusicOnlineAdapter();
        adapter.setEmptyView(emptyView);
        binding.recyclerView.setAdapter(adapter);
        // Without a JSON string, musicList keeps its initial empty list. Gson returns null for
        // JSON null, which is why the result is checked before use.
        if (!TextUtils.isEmpty(musicsStr)) {
            musicList = new Gson().fromJson(musicsStr, new MusicListTypeToken().getType());
            if (musicList != null && musicList.size() > 0) {
                // playingUrl is set before the list, so the adapter already has it when the new
                // rows bind.
                adapter.playingUrl = bgMusicUrl;
                adapter.setNewInstance(musicList);
            }
        }
    }

    @Override
    public final void initData() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // Only taps on these child ids reach the item child click listener.
        adapter.addChildClickViewIds(R.id.itemPlay, R.id.ivSelected, R.id.tvSelected);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            int id = view.getId();
            int playStatus = musicList.get(position).getPlayStatus();
            switch (id) {
                case R.id.iv_play_status:
                    if (playStatus == 2) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                        }
                        musicList.get(position).setPlayStatus(1);
                        adapter.notifyDataSetChanged();
                    } else if (playStatus == 1) {
                        mediaPlayer.start();
                        musicList.get(position).setPlayStatus(2);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case R.id.tv_select:
                case R.id.ll_select:
                    stopPlayback();
                    break;
            }
        });
        // The full handler (play a track, pick it, or pick none) replaces the listener above.
        adapter.setOnItemChildClickListener(new app.listener.CallbackDispatcher(18, this));
    }

    @Override
    public final void initListener() {

    }

    /**
     * Creates the player only on the first call, so later calls reuse it. Looping is off, so
     * onCompletion fires at the end of each track.
     */
    public final void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        mediaPlayer.setVolume(1, 1);
        mediaPlayer.setLooping(false);
        mediaPlayer.setScreenOnWhilePlaying(true);
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // The bounds check keeps a stale playingPosition, such as -1 after stopPlayback or an
        // index past a shorter list, from indexing musicList.
        if (musicList != null && musicList.size() > 0 && playingPosition < musicList.size() && playingPosition != -1) {
            musicList.get(playingPosition).setPlayStatus(0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        if (musicList != null && musicList.size() > 0 && playingPosition < musicList.size() && playingPosition != -1) {
            // Starts only while a row is still selected, so a prepare that finishes after
            // stopPlayback has set -1 does not start playback.
            mediaPlayer.start();
            musicList.get(playingPosition).setPlayStatus(2);
            adapter.notifyDataSetChanged();
        }
    }

    public final void stopPlayback() {
        // Cleared first, so onPrepared and onCompletion ignore the rows even when the player is
        // not playing right now.
        playingPosition = -1;
        // Only a player that is playing is stopped and reset, with every row set back to status 0;
        // otherwise the player and the row statuses are left as they are.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (musicList != null && musicList.size() > 0) {
                for (int i = 0; i < musicList.size(); i++) {
                    musicList.get(i).setPlayStatus(0);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // The player is released here and the field set to null, which the null check in
        // stopPlayback relies on.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Playback stops whenever the fragment stops.
        stopPlayback();
    }

    public void setOnMusicOnlineClickListener(MusicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // onCreate comes before view creation in the fragment lifecycle, so musicsStr and
        // bgMusicUrl are set before initView reads them.
        BaseBundle args = this.getArguments();
        if (args != null) {
            musicsStr = args.getString("musics_str");
            bgMusicUrl = args.getString("bg_music_url");
        }
    }

    public interface MusicClickListener {
    }
}
