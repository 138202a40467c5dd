/*
 * Type token for BaseResponse<Boolean>, the target parseBooleanResponse hands to Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class BooleanResponseType extends TypeToken<BaseResponse<Boolean>> {
    public BooleanResponseType() {}
}
