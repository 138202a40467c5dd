package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateDetailsResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<CreateDetailsResponse> as the generic argument of ApiObserver.
 */
class CreateDetailsResponseType extends ApiObserver<BaseResponse<CreateDetailsResponse>> {
    public CreateDetailsResponseType() {}
}
