/*
 * Gson type token that captures the generic type AudioToTextBean for deserialization.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

class AudioToTextTypeToken2 extends com.google.gson.reflect.TypeToken<AudioToTextBean> {
    public AudioToTextTypeToken2() {
    }
}
