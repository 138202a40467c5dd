/*
 * Type token for BaseResponse<UserRichResponse>; parseUserRichResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.UserRichResponse;
import com.google.gson.reflect.TypeToken;

class UserRichResponseType extends TypeToken<BaseResponse<UserRichResponse>> {
    public UserRichResponseType() {}
}
