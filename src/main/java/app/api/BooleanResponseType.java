package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload is a boxed Boolean; parseBooleanResponse reads through this type.
 */
class BooleanResponseType extends ApiObserver<BaseResponse<Boolean>> {
    public BooleanResponseType() {}
}
