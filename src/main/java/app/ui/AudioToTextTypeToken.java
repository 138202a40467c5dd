package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

import u4.a_2;

/**
 * The concrete type argument records AudioToTextBean in the generic superclass, where it can be
 * read at runtime despite erasure.
 */
class AudioToTextTypeToken extends a_2<AudioToTextBean> {
    public AudioToTextTypeToken() {}
}
