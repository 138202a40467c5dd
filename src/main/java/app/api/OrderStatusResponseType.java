package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OrderStatusResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<OrderStatusResponse>; parseOrderStatusResponse hands its type to Gson.
 */
class OrderStatusResponseType extends ApiObserver<BaseResponse<OrderStatusResponse>> {
    public OrderStatusResponseType() {}
}
