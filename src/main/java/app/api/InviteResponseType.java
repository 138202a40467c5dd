package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.InviteResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<InviteResponse> as the generic argument of ApiObserver.
 */
class InviteResponseType extends ApiObserver<BaseResponse<InviteResponse>> {
    public InviteResponseType() {}
}
