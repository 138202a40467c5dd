package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WriteConfigResponse;

/**
 * Empty subclass keeps BaseResponse<WriteConfigResponse> recoverable at runtime through its
 * generic superclass.
 */
class WriteConfigTypeToken extends u4.a_2<BaseResponse<WriteConfigResponse>> {
    public WriteConfigTypeToken() {
    }
}
