/*
 * Gson type token capturing BaseResponse<LoginResponse> so the wrapped payload parses as
 * LoginResponse.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

class LoginResponseTypeToken extends TypeToken<BaseResponse<LoginResponse>> {
    public LoginResponseTypeToken() {
    }
}
