/*
 * Gson type token capturing BaseResponse<WriteConfigResponse> so getType() keeps the payload type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WriteConfigResponse;

class WriteConfigTypeToken extends TypeToken<BaseResponse<WriteConfigResponse>> {
    public WriteConfigTypeToken() {
    }
}
