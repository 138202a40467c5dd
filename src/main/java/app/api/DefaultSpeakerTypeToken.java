/*
 * Gson type token for BaseResponse<DefaultSpeakerResponse>, which VideoWatermarkMapper case 5
 * parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.DefaultSpeakerResponse;

class DefaultSpeakerTypeToken extends TypeToken<BaseResponse<DefaultSpeakerResponse>> {
    public DefaultSpeakerTypeToken() {
    }
}
