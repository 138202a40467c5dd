package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload typed Object; parseEmptyResponseB reads through this subclass's type.
 */
class EmptyResponseTypeB extends ApiObserver<BaseResponse<Object>> {
    public EmptyResponseTypeB() {}
}
