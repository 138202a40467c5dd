/*
 * Gson type token capturing BaseResponse<SmartInfoResponse> so getType() keeps the payload type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SmartInfoResponse;

class SmartInfoTypeToken extends TypeToken<BaseResponse<SmartInfoResponse>> {
    public SmartInfoTypeToken() {
    }
}
