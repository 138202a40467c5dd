/*
 * Gson type token capturing BaseResponse<SpeakerTypeResponse> so getType() keeps the payload type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SpeakerTypeResponse;

class SpeakerTypeTypeToken extends TypeToken<BaseResponse<SpeakerTypeResponse>> {
    public SpeakerTypeTypeToken() {
    }
}
