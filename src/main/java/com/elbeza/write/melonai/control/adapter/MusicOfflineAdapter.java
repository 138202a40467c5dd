/*
 * Renders local background-music rows. Each row shows the trimmed name, the duration text, a
 * display path, and play or pause controls with a selected background chosen from the play status.
 * A marker goes on the track whose path equals playingPath. playingPath is a public field, so
 * whatever changes it must refresh the adapter for the markers to move.
 */
package com.elbeza.write.melonai.control.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.LocalMusicBean;

public class MusicOfflineAdapter extends BaseQuickAdapter {
    /**
     * Path of the track to mark; null marks none, because equals against null is false.
     */
    public String playingPath;

    public MusicOfflineAdapter() {
        super(R.layout.item_music_offline);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        LocalMusicBean bgMusicBean = (LocalMusicBean) item;
        helper.setText(R.id.tvMusicName, bgMusicBean.getMusicName().trim());
        helper.setText(R.id.tvMusicTime, "时长：" + bgMusicBean.getMusicTime());
        String musicPath = bgMusicBean.getMusicPath();
        // Only the display text changes: "/storage/emulated/0/Music/a.mp3" shows as
        // "存储卡/Music/a.mp3", while the bean keeps the real path used in the playingPath
        // comparison.
        if (musicPath.contains("/storage/emulated/0")) {
            musicPath = musicPath.replace("/storage/emulated/0", "存储卡");
        }
        helper.setText(R.id.tvMusicPath, "路径：" + musicPath);
        // Status 1 and status 2 both highlight the background; only other values clear it.
        if (bgMusicBean.getPlayStatus() == 1) {
            helper.getView(R.id.ivPlay).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivBackground).setSelected(true);
        } else if (bgMusicBean.getPlayStatus() == 2) {
            helper.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.setImageResource(R.id.ivPlay, R.mipmap.pause_play);
            helper.getView(R.id.ivBackground).setSelected(true);
        } else {
            helper.getView(R.id.ivPlay).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivPause).setVisibility(View.GONE);
            helper.setImageResource(R.id.ivPlay, R.mipmap.play_welcome);
            helper.getView(R.id.ivBackground).setSelected(false);
        }
        // ivSelected1 and ivSelected2 swap: the matching track shows the second and every other
        // row shows the first. Both use INVISIBLE, so the row keeps its size.
        if (bgMusicBean.getMusicPath().equals(playingPath)) {
            helper.getView(R.id.ivSelected1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ivSelected2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSelected1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivSelected2).setVisibility(View.INVISIBLE);
        }
    }
}
