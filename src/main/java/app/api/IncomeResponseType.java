package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.IncomeResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<IncomeResponse>; parseIncomeResponse hands its type to Gson.
 */
class IncomeResponseType extends ApiObserver<BaseResponse<IncomeResponse>> {
    public IncomeResponseType() {}
}
