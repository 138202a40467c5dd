/*
 * Stores startup configuration in preferences, with the constructor's type choosing what arrives.
 * Type 0 brings a device-info response whose did is saved. Type 1 brings the writing config, whose
 * word-count and tone options are saved as JSON lists. Any other type brings the default speaker
 * list. That branch keeps at most four speakers with only the first marked selected and saves them
 * as "make_speakers". It saves the first speaker as "selected_speaker" only when none is stored
 * yet, so an earlier choice survives later launches.
 */
package app.listener;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.DefaultSpeakerResponse;
import com.elbeza.write.melonai.bean.DeviceInfoResponse;
import com.elbeza.write.melonai.bean.SpeakerBean;
import com.elbeza.write.melonai.bean.WriteConfigResponse;
import com.elbeza.write.melonai.control.activity.SplashActivity;
import com.elbeza.write.melonai.control.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class SplashObserver2 implements Observer {

    public final int type;
    public final SplashActivity activity;

    public SplashObserver2(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {

        WriteConfigResponse response;
        List<String> numwords;
        List<String> toners;
        Gson gson;
        String s;
        List<SpeakerBean> ttszhuboList;

        switch (type) {
            case 0:
                BaseActivity baseActivity = (SplashActivity) this.activity;
                DeviceInfoResponse response4 = (DeviceInfoResponse) o;
                int i = SplashActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                String did = response4.getDid();
                // An empty or null did leaves the stored value as it was.
                if (!TextUtils.isEmpty(did))
                    UserPrefs.putStringPref(baseActivity.self, "did", did);

                return;
            case 1:
                baseActivity = (SplashActivity) this.activity;
                response = (WriteConfigResponse) o;
                int i2 = SplashActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                if (response != null) {
                    numwords = response.getNumwords();
                    toners = response.getTones();

                    // Each list is written only when it has entries; an empty or missing list
                    // keeps the previously cached value.
                    if (numwords != null && numwords.size() > 0) {
                        gson = new Gson();
                        s = gson.toJson((List<String>) numwords);
                        UserPrefs.putStringPref(baseActivity.self, "common_param_numwords", s);
                    }

                    if (toners != null && toners.size() > 0) {
                        gson = new Gson();
                        s = gson.toJson((List<String>) toners);
                        UserPrefs.putStringPref(baseActivity.self, "common_param_tones", s);
                    }
                }
                return;
            default:
                baseActivity = (SplashActivity) this.activity;
                DefaultSpeakerResponse response5 = (DefaultSpeakerResponse) o;
                int i3 = SplashActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                ttszhuboList = response5.getDefaultTtszhuboList();

                if (ttszhuboList != null && ttszhuboList.size() > 0) {
                    List<SpeakerBean> speakers = new ArrayList<>();
                    // Only indexes 0 to 3 are copied; for example, six speakers give four, with
                    // index 0 selected and the rest cleared.
                    for (int i4 = 0; i4 < ttszhuboList.size(); i4++) {
                        if (i4 < 4) {
                            // setSelected changes the response's own beans, so ttszhuboList.get(0)
                            // below is serialized with its selected flag already true.
                            ttszhuboList.get(i4).setSelected(i4 == 0);
                            speakers.add(ttszhuboList.get(i4));
                        }
                    }

                    Gson gson2 = new Gson();
                    String s2 = gson2.toJson((List<SpeakerBean>) speakers);
                    UserPrefs.putStringPref(baseActivity.self, "make_speakers", s2);
                    String stringPref = UserPrefs.getStringPref(baseActivity.self, "selected_speaker", "");
                    // An existing selection is never overwritten.
                    if (TextUtils.isEmpty(stringPref)) {
                        gson = new Gson();
                        s = gson.toJson(ttszhuboList.get(0));
                        UserPrefs.putStringPref(baseActivity.self, "selected_speaker", s);
                    }
                }

        }
    }
}
