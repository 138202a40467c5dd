/*
 * Gson type token that fixes BaseResponse<AppBootUpResponse> as the type a JSON body is read into.
 */
package app.api;

import com.elbeza.write.melonai.bean.AppBootUpResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class AppBootUpResponseType extends TypeToken<BaseResponse<AppBootUpResponse>> {
    public AppBootUpResponseType() {}
}
