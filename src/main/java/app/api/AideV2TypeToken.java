/*
 * Gson type token capturing BaseResponse<AideV2Response> so the wrapped single payload parses as
 * that class.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.AideV2Response;
import com.elbeza.write.melonai.bean.BaseResponse;

class AideV2TypeToken extends TypeToken<BaseResponse<AideV2Response>> {
    public AideV2TypeToken() {
    }
}
