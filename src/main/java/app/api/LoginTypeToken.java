/*
 * Gson type token for BaseResponse<LoginResponse>, which VideoWatermarkMapper case 11 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

class LoginTypeToken extends TypeToken<BaseResponse<LoginResponse>> {
    public LoginTypeToken() {
    }
}
