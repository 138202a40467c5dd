package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Raw BaseResponse argument; parseRawResponseE reads through this type.
 */
class RawResponseTypeE extends ApiObserver<BaseResponse> {
    public RawResponseTypeE() {}
}
