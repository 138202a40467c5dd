package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CommissionRateResponse;

/**
 * Empty subclass keeps BaseResponse<CommissionRateResponse> recoverable at runtime through its
 * generic superclass.
 */
class CommissionRateTypeToken extends u4.a_2<BaseResponse<CommissionRateResponse>> {
    public CommissionRateTypeToken() {
    }
}
