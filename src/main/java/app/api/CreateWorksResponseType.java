package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateWorksResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<CreateWorksResponse>; parseCreateWorksResponse hands its type to Gson.
 */
class CreateWorksResponseType extends ApiObserver<BaseResponse<CreateWorksResponse>> {
    public CreateWorksResponseType() {}
}
