package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

/**
 * Empty subclass keeps BaseResponse<LoginResponse> readable from its generic superclass at
 * runtime.
 */
class LoginTypeToken extends u4.a_2<BaseResponse<LoginResponse>> {
    public LoginTypeToken() {
    }
}
