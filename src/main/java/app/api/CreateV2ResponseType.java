package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateV2Response;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<CreateV2Response> as the generic argument of ApiObserver.
 */
class CreateV2ResponseType extends ApiObserver<BaseResponse<CreateV2Response>> {
    public CreateV2ResponseType() {}
}
