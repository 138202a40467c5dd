package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorksResponse;

/**
 * Empty subclass keeps BaseResponse<WorksResponse> recoverable at runtime through its generic
 * superclass.
 */
class WorksResponseTypeToken extends u4.a_2<BaseResponse<WorksResponse>> {
    public WorksResponseTypeToken() {
    }
}
