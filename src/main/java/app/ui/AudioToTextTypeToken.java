/*
 * Gson type token whose subclass captures AudioToTextBean as the target type for parsing.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

import com.google.gson.reflect.TypeToken;

class AudioToTextTypeToken extends TypeToken<AudioToTextBean> {
    public AudioToTextTypeToken() {}
}
