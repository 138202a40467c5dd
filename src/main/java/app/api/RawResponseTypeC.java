/*
 * Type token for raw BaseResponse, so Gson gets no type argument for the payload.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class RawResponseTypeC extends TypeToken<BaseResponse> {
    public RawResponseTypeC() {}
}
