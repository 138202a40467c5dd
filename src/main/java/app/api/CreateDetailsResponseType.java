package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateDetailsResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Pins BaseResponse<CreateDetailsResponse> as the generic argument of TypeToken.
 */
class CreateDetailsResponseType extends TypeToken<BaseResponse<CreateDetailsResponse>> {
    public CreateDetailsResponseType() {}
}
