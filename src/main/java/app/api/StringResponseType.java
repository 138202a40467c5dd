package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import app.reflect.ApiObserver;

/**
 * Payload is a plain String rather than a response bean.
 */
class StringResponseType extends ApiObserver<BaseResponse<String>> {
    public StringResponseType() {}
}
