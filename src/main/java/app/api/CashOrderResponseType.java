package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CashOrderResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<CashOrderResponse>; parseCashOrderResponse hands its type to Gson.
 */
class CashOrderResponseType extends ApiObserver<BaseResponse<CashOrderResponse>> {
    public CashOrderResponseType() {}
}
