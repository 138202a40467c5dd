/*
 * Type token for BaseResponse<VipPricesResponse>; parseVipPricesResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.VipPricesResponse;
import com.google.gson.reflect.TypeToken;

class VipPricesResponseType extends TypeToken<BaseResponse<VipPricesResponse>> {
    public VipPricesResponseType() {}
}
