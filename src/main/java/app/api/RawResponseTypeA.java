package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Raw BaseResponse argument, so this subclass fixes no payload type.
 */
class RawResponseTypeA extends ApiObserver<BaseResponse> {
    public RawResponseTypeA() {}
}
