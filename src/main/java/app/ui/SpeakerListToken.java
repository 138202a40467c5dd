/*
 * Gson type token capturing ArrayList<SpeakerBean>, so fromJson can rebuild a stored speaker list.
 */
package app.ui;

import com.elbeza.write.melonai.bean.SpeakerBean;

import java.util.ArrayList;

class SpeakerListToken extends com.google.gson.reflect.TypeToken<ArrayList<SpeakerBean>> {
    public SpeakerListToken() {
    }
}
