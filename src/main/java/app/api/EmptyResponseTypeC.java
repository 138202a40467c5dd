package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload typed Object, the same shape as EmptyResponseTypeA, B and D.
 */
class EmptyResponseTypeC extends ApiObserver<BaseResponse<Object>> {
    public EmptyResponseTypeC() {}
}
