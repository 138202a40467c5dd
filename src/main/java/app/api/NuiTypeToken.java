package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.NuiResponse;

/**
 * Empty subclass keeps BaseResponse<NuiResponse> recoverable at runtime through its generic
 * superclass.
 */
class NuiTypeToken extends u4.a_2<BaseResponse<NuiResponse>> {
    public NuiTypeToken() {
    }
}
