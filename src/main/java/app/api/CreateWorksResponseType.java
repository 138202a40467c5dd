/*
 * Type token for BaseResponse<CreateWorksResponse>; parseCreateWorksResponse passes its getType()
 * to Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateWorksResponse;
import com.google.gson.reflect.TypeToken;

class CreateWorksResponseType extends TypeToken<BaseResponse<CreateWorksResponse>> {
    public CreateWorksResponseType() {}
}
