/*
 * Type token for BaseResponse<List<CreateTypeResponse>>; parseCreateTypeListResponse uses it, and
 * ResponseParser type 23 reaches that method.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateTypeResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CreateTypeListResponseType extends TypeToken<BaseResponse<List<CreateTypeResponse>>> {
    public CreateTypeListResponseType() {}
}
