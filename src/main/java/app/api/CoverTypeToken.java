package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CoverResponse;

/**
 * Empty subclass keeps BaseResponse<CoverResponse> recoverable at runtime through its generic
 * superclass.
 */
class CoverTypeToken extends u4.a_2<BaseResponse<CoverResponse>> {
    public CoverTypeToken() {
    }
}
