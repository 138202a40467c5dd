package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.DefaultSpeakerResponse;

/**
 * Empty subclass keeps BaseResponse<DefaultSpeakerResponse> recoverable at runtime through its
 * generic superclass.
 */
class DefaultSpeakerTypeToken extends u4.a_2<BaseResponse<DefaultSpeakerResponse>> {
    public DefaultSpeakerTypeToken() {
    }
}
