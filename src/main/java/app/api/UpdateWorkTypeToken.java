package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UpdateWorkResponse;

/**
 * Empty subclass keeps BaseResponse<UpdateWorkResponse> recoverable at runtime through its generic
 * superclass.
 */
class UpdateWorkTypeToken extends u4.a_2<BaseResponse<UpdateWorkResponse>> {
    public UpdateWorkTypeToken() {
    }
}
