package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SpeakerTypeResponse;

/**
 * Empty subclass keeps BaseResponse<SpeakerTypeResponse> recoverable at runtime through its
 * generic superclass.
 */
class SpeakerTypeTypeToken extends u4.a_2<BaseResponse<SpeakerTypeResponse>> {
    public SpeakerTypeTypeToken() {
    }
}
