package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

/**
 * Empty subclass keeps BaseResponse<LoginResponse> recoverable at runtime through its generic
 * superclass.
 */
class LoginResponseTypeToken extends u4.a_2<BaseResponse<LoginResponse>> {
    public LoginResponseTypeToken() {
    }
}
