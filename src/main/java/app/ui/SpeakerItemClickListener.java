/*
 * Groups three callbacks for VoiceMakeFragment. A tap on the speaker list selects a speaker and
 * starts or stops its audition, confirming a title stores it as worksId and calls prepareMix, and
 * a finished FFmpeg session is handed to a runnable on the UI thread.
 */
package app.ui;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elbeza.write.melonai.bean.SpeakerBean;

import java.io.IOException;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import app.dialog.ArticleTitleInputFragment;
import app.dialog.SpeakerSettingsDialog;

public final class SpeakerItemClickListener implements SpeakerSettingsDialog.SettingsListener, OnItemClickListener, ArticleTitleInputFragment.OnTitleInputListener, FFmpegSessionCompleteCallback {
    public final VoiceMakeFragment fragment;

    public SpeakerItemClickListener(VoiceMakeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(FFmpegSession result) {
        app.base.PermissionFragment host = this.fragment;
        // The session is passed to the activity's UI thread, and the runnable there does the work
        // with the fragment.
        host.activity.runOnUiThread(new app.dispatch.ActionRunnable(5, host, result));
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        VoiceMakeFragment fragment = this.fragment;
        // Taps on an empty list or at an out-of-range position are ignored entirely, including the
        // adapter refresh.
        if (fragment.speakerList.size() != 0 && i >= 0 && (i < fragment.speakerList.size())) {
            fragment.playingIndex = i;
            SpeakerBean speakerBean = (SpeakerBean) baseQuickAdapter.getData().get(i);
            // Selection changes only when the tapped speaker has a different id. Tapping the
            // current speaker leaves every selected flag as it is.
            if (!fragment.speakerId.equals(speakerBean.getZbid())) {
                fragment.selectSpeaker(speakerBean, false);
                for (int i2 = 0; i2 < fragment.speakerList.size(); i2++) {
                    if (i == i2) {
                        fragment.speakerList.get(i2).setSelected(true);
                    } else {
                        fragment.speakerList.get(i2).setSelected(false);
                    }
                }
            }
            if (fragment.isPlaying) {
                fragment.stopPlayback();
            }
            // Any nonzero play status on the tapped entry stops the audition instead of restarting
            // it, so a second tap acts as a toggle.
            if (speakerBean.getPlayStatus() != 0) {
                fragment.stopAudition();
            } else {
                for (int i3 = 0; i3 < fragment.speakerList.size(); i3++) {
                    if (i3 == i) {
                        fragment.speakerList.get(i3).setPlayStatus(1);
                    } else {
                        fragment.speakerList.get(i3).setPlayStatus(0);
                    }
                }
                String zbmusicurl = fragment.speakerList.get(i).getZbmusicurl();
                try {
                    if (fragment.auditionPlayer == null) {
                        fragment.initAuditionPlayer();
                    }
                    // reset returns the player to its idle state, which setDataSource requires.
                    // prepareAsync then returns at once, and the entry keeps status 1 until
                    // playback code elsewhere updates it.
                    fragment.auditionPlayer.reset();
                    fragment.auditionPlayer.setDataSource(zbmusicurl);
                    fragment.auditionPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    fragment.speakerList.get(i).setPlayStatus(0);
                }
            }
            // A single refresh covers both the selection and the play-status changes made above.
            fragment.speakerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTitleConfirm(String title) {
        VoiceMakeFragment fragment = this.fragment;
        // The confirmed title is stored in worksId before prepareMix runs, so the mix can read it.
        fragment.worksId = title;
        fragment.prepareMix();
    }
}
