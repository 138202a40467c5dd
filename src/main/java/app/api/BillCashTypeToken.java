package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BillCashResponse;

/**
 * Empty subclass keeps BaseResponse<BillCashResponse> recoverable at runtime through its generic
 * superclass.
 */
class BillCashTypeToken extends u4.a_2<BaseResponse<BillCashResponse>> {
    public BillCashTypeToken() {
    }
}
