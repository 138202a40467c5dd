/*
 * Caches data fetched at startup as JSON in preferences, with the constructor's type choosing the
 * branch. Type 0 stores a list under "answers", and any other type stores a smart-info response
 * under "default_smart".
 */
package app.listener;

import androidx.lifecycle.Observer;

import app.util.UserPrefs;

import com.google.gson.Gson;
import com.elbeza.write.melonai.bean.SmartInfoResponse;
import com.elbeza.write.melonai.control.activity.SplashActivity;

import java.util.List;

public final class SplashCacheObserver implements Observer {

    public final int type;
    public final SplashActivity activity;

    public SplashCacheObserver(SplashActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {

        String s;

        switch (type) {
            case 0:
                SplashActivity baseActivity = this.activity;
                List list = (List) o;
                int i = SplashActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                // Null or empty lists are not written, so the previously cached answers stay.
                if (list != null && list.size() > 0) {
                    Gson gson = new Gson();
                    s = gson.toJson(list);
                    UserPrefs.putStringPref(baseActivity.self, "answers", s);
                }
                return;
            default:
                baseActivity = (SplashActivity) this.activity;
                SmartInfoResponse response = (SmartInfoResponse) o;
                int i2 = SplashActivity.DEFAULT_INDEX;
                baseActivity.getClass();
                // A null response likewise keeps the earlier cached value.
                if (response != null) {
                    Gson gson2 = new Gson();
                    s = gson2.toJson(response);
                    UserPrefs.putStringPref(baseActivity.self, "default_smart", s);
                }

        }
    }
}
