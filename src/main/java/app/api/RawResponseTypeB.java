package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Raw BaseResponse argument, the same shape as RawResponseTypeA.
 */
class RawResponseTypeB extends ApiObserver<BaseResponse> {
    public RawResponseTypeB() {}
}
