package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload typed Object; parseEmptyResponseA reads through this subclass's type.
 */
class EmptyResponseTypeA extends ApiObserver<BaseResponse<Object>> {
    public EmptyResponseTypeA() {}
}
