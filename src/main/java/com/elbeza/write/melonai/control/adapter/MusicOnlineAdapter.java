/*
 * Renders online background-music rows in the same way as the local list. The duration comes from
 * AppUtils.formatDuration on bgtimelen, and the marked track is the one whose URL equals
 * playingUrl.
 */
package com.elbeza.write.melonai.control.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbeza.write.melonai.R;
import com.elbeza.write.melonai.bean.BgMusicBean;

import app.util.AppUtils;

public class MusicOnlineAdapter extends BaseQuickAdapter {
    /**
     * URL of the track to mark; it is compared with equals, so it must match the bean's bgmusicurl
     * exactly.
     */
    public String playingUrl;

    public MusicOnlineAdapter() {
        super(R.layout.item_music_online);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object item) {
        BgMusicBean bgMusicBean = (BgMusicBean) item;
        helper.setText(R.id.tvMusicName, bgMusicBean.getBgname());
        helper.setText(R.id.tvMusicTime, "时长：" + AppUtils.formatDuration(bgMusicBean.getBgtimelen()));
        // Status 1 hides play with INVISIBLE and shows pause. Status 2 shows play with pause_play,
        // and other values show play with play_welcome and clear the background selection.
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
        // Exactly one of ivSelected1 and ivSelected2 is visible per row; with playingUrl null,
        // every row shows ivSelected1.
        if (bgMusicBean.getBgmusicurl().equals(playingUrl)) {
            helper.getView(R.id.ivSelected1).setVisibility(View.INVISIBLE);
            helper.getView(R.id.ivSelected2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ivSelected1).setVisibility(View.VISIBLE);
            helper.getView(R.id.ivSelected2).setVisibility(View.INVISIBLE);
        }
    }
}
