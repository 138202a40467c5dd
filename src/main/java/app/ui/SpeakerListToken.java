package app.ui;

import com.elbeza.write.melonai.bean.SpeakerBean;

import java.util.ArrayList;

class SpeakerListToken extends u4.a_2<ArrayList<SpeakerBean>> {
    public SpeakerListToken() {
    }
}
