package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.InviteResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Pins BaseResponse<InviteResponse> as the generic argument of TypeToken.
 */
class InviteResponseType extends TypeToken<BaseResponse<InviteResponse>> {
    public InviteResponseType() {}
}
