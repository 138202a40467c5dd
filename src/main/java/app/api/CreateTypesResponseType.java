package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateTypesResponse;
import app.reflect.ApiObserver;

/**
 * Payload is one CreateTypesResponse, unlike the list in CreateTypeListResponseType.
 */
class CreateTypesResponseType extends ApiObserver<BaseResponse<CreateTypesResponse>> {
    public CreateTypesResponseType() {}
}
