package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BindPidResponse;

/**
 * Empty subclass keeps BaseResponse<BindPidResponse> recoverable at runtime through its generic
 * superclass.
 */
class BindPidTypeToken extends u4.a_2<BaseResponse<BindPidResponse>> {
    public BindPidTypeToken() {
    }
}
