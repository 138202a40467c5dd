/*
 * Gson type token capturing BaseResponse<NuiResponse> so the wrapped payload parses as that class.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.NuiResponse;

class NuiTypeToken extends TypeToken<BaseResponse<NuiResponse>> {
    public NuiTypeToken() {
    }
}
