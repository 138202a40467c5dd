package app.ui;

import com.elbeza.write.melonai.bean.AudioToTextBean;

/**
 * Subclassing keeps AudioToTextBean as the type argument at runtime.
 */
class AudioToTextTypeToken2 extends u4.a_2<AudioToTextBean> {
    public AudioToTextTypeToken2() {
    }
}
