package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateV2Response;
import com.google.gson.reflect.TypeToken;

/**
 * Pins BaseResponse<CreateV2Response> as the generic argument of TypeToken.
 */
class CreateV2ResponseType extends TypeToken<BaseResponse<CreateV2Response>> {
    public CreateV2ResponseType() {}
}
