package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload typed Object; parseEmptyResponse reads through this subclass's type.
 */
class EmptyResponseTypeD extends ApiObserver<BaseResponse<Object>> {
    public EmptyResponseTypeD() {}
}
