package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CheckVersionResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<CheckVersionResponse>; parseCheckVersionResponse hands its type to Gson.
 */
class CheckVersionResponseType extends ApiObserver<BaseResponse<CheckVersionResponse>> {
    public CheckVersionResponseType() {}
}
