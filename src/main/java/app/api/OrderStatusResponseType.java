/*
 * Type token for BaseResponse<OrderStatusResponse>; parseOrderStatusResponse passes its getType()
 * to Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OrderStatusResponse;
import com.google.gson.reflect.TypeToken;

class OrderStatusResponseType extends TypeToken<BaseResponse<OrderStatusResponse>> {
    public OrderStatusResponseType() {}
}
