/*
 * Handles the default speaker list for VoiceMakeFragment, with type choosing the case. On success
 * it keeps at most four speakers, stores them as JSON under make_speakers, shows them and selects
 * the first. On error it shows the error bean's message as a toast.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.DefaultSpeakerResponse;
import com.elbeza.write.melonai.bean.ErrorBean;
import com.elbeza.write.melonai.bean.SpeakerBean;

import java.util.ArrayList;
import java.util.List;

import app.util.UserPrefs;

public final class SpeakerListObserver implements Observer {
    public final int type;
    public final VoiceMakeFragment owner;

    public SpeakerListObserver(VoiceMakeFragment voiceMakeFragment, int i2) {
        this.type = i2;
        this.owner = voiceMakeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        VoiceMakeFragment fragment;
        switch (this.type) {
            case 0:
                fragment = this.owner;
                DefaultSpeakerResponse defaultSpeakerResponse = (DefaultSpeakerResponse) obj;
                fragment.getClass();
                List<SpeakerBean> defaultTtszhuboList = defaultSpeakerResponse.getDefaultTtszhuboList();
                // A null or empty list leaves speakerList, the adapter and the stored JSON as they
                // were.
                if (defaultTtszhuboList != null && defaultTtszhuboList.size() > 0) {
                    fragment.speakerList = new ArrayList<>();
                    // Keep at most the first four speakers, with the first one selected
                    for (int i2 = 0; i2 < defaultTtszhuboList.size(); i2++) {
                        // The loop walks the whole list but takes only indices 0 to 3. With six
                        // speakers, entries 0 to 3 are kept with only entry 0 selected, and 4 and
                        // 5 are dropped. setSelected changes the response's own beans.
                        if (i2 < 4) {
                            defaultTtszhuboList.get(i2).setSelected(i2 == 0);
                            fragment.speakerList.add(defaultTtszhuboList.get(i2));
                        }
                    }
                    String json = new Gson().toJson(fragment.speakerList);
                    UserPrefs.putStringPref(fragment.activity, "make_speakers", json);
                    fragment.speakerAdapter.setNewInstance(fragment.speakerList);
                    // The first kept speaker, the one marked selected above, is passed to
                    // selectSpeaker along with false.
                    fragment.selectSpeaker(fragment.speakerList.get(0), false);
                    return;
                }
                return;
            default:
                fragment = this.owner;
                fragment.showToast(((ErrorBean) obj).getErrorMsg());
        }
    }
}
