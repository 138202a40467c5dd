/*
 * Type token for BaseResponse<CashOrderResponse>; parseCashOrderResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CashOrderResponse;
import com.google.gson.reflect.TypeToken;

class CashOrderResponseType extends TypeToken<BaseResponse<CashOrderResponse>> {
    public CashOrderResponseType() {}
}
