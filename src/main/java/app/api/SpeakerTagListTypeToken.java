/*
 * Gson type token capturing BaseResponse<List<SpeakerTagResponse>> so each element parses as
 * SpeakerTagResponse.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SpeakerTagResponse;

import java.util.List;

class SpeakerTagListTypeToken extends TypeToken<BaseResponse<List<SpeakerTagResponse>>> {
    public SpeakerTagListTypeToken() {
    }
}
