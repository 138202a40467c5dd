/*
 * Starts the fragment's auditionPlayer once prepared, but only when speakerList is non-empty and
 * playingIndex is neither -1 nor past the end. It then sets that speaker's play status to 2 and
 * calls notifyDataSetChanged so the list redraws.
 */
package app.ui;

import android.media.MediaPlayer;

import com.elbeza.write.melonai.bean.SpeakerBean;

import java.util.List;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VoiceMakeFragment owner;

    @Override
    public final void onPrepared(MediaPlayer mp) {
        VoiceMakeFragment fragment = owner;
        List<SpeakerBean> list = fragment.speakerList;
        if (list != null && list.size() > 0
                && fragment.playingIndex < fragment.speakerList.size()
                && fragment.playingIndex != -1) {
            fragment.auditionPlayer.start();

            list = fragment.speakerList;
            SpeakerBean speakerBean = (SpeakerBean)list.get(fragment.playingIndex);
            speakerBean.setPlayStatus(2);
            fragment.speakerAdapter.notifyDataSetChanged();
        }
    }

    public PlayerPreparedListener(VoiceMakeFragment fragment) {
        owner = fragment;
    }
}
