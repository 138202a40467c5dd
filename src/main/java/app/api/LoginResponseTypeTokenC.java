/*
 * Gson type token for BaseResponse<LoginResponse>, interchangeable with the other LoginResponse
 * tokens.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

class LoginResponseTypeTokenC extends TypeToken<BaseResponse<LoginResponse>> {
    public LoginResponseTypeTokenC() {
    }
}
