package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Raw BaseResponse argument; parseRawResponseF reads through this type.
 */
class RawResponseTypeF extends ApiObserver<BaseResponse> {
    public RawResponseTypeF() {}
}
