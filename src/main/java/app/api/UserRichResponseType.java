package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UserRichResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<UserRichResponse>; parseUserRichResponse hands its type to Gson.
 */
class UserRichResponseType extends ApiObserver<BaseResponse<UserRichResponse>> {
    public UserRichResponseType() {}
}
