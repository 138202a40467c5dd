package app.api;

import com.elbeza.write.melonai.bean.AsyncProcessResponse;
import com.elbeza.write.melonai.bean.BaseResponse;

/**
 * Empty subclass keeps BaseResponse<AsyncProcessResponse> recoverable at runtime through its
 * generic superclass.
 */
class AsyncProcessTypeToken extends u4.a_2<BaseResponse<AsyncProcessResponse>> {
    public AsyncProcessTypeToken() {
    }
}
