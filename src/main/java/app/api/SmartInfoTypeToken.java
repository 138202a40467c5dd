package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SmartInfoResponse;

/**
 * Empty subclass keeps BaseResponse<SmartInfoResponse> recoverable at runtime through its generic
 * superclass.
 */
class SmartInfoTypeToken extends u4.a_2<BaseResponse<SmartInfoResponse>> {
    public SmartInfoTypeToken() {
    }
}
