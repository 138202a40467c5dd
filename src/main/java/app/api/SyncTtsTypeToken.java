package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SyncTtsResponse;

/**
 * Empty subclass keeps BaseResponse<SyncTtsResponse> recoverable at runtime through its generic
 * superclass.
 */
class SyncTtsTypeToken extends u4.a_2<BaseResponse<SyncTtsResponse>> {
    public SyncTtsTypeToken() {
    }
}
