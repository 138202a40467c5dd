/*
 * Type token for BaseResponse<CheckVersionResponse>; parseCheckVersionResponse passes its
 * getType() to Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import com.google.gson.reflect.TypeToken;

class CheckVersionResponseType extends TypeToken<BaseResponse<CheckVersionResponse>> {
    public CheckVersionResponseType() {}
}
