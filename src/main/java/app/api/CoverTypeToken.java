/*
 * Gson type token capturing BaseResponse<CoverResponse> so the wrapped payload parses as that
 * class.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CoverResponse;

class CoverTypeToken extends TypeToken<BaseResponse<CoverResponse>> {
    public CoverTypeToken() {
    }
}
