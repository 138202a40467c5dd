package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.LoginResponse;

/**
 * Same recorded type as LoginTypeToken: BaseResponse<LoginResponse>, kept through the generic
 * superclass.
 */
class LoginResponseTypeTokenC extends u4.a_2<BaseResponse<LoginResponse>> {
    public LoginResponseTypeTokenC() {
    }
}
