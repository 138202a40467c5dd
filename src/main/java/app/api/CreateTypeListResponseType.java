package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateTypeResponse;
import app.reflect.ApiObserver;

import java.util.List;

/**
 * Payload is a List<CreateTypeResponse>; parseCreateTypeListResponse reads through its type.
 */
class CreateTypeListResponseType extends ApiObserver<BaseResponse<List<CreateTypeResponse>>> {
    public CreateTypeListResponseType() {}
}
