package app.base;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OssSignResponse;

/**
 * Subclassing captures BaseResponse<OssSignResponse> as the generic superclass for
 * deserialization.
 */
class SignResponseType extends u4.a_2<BaseResponse<OssSignResponse>> {
    public SignResponseType() {
    }
}
