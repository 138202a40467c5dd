/*
 * Gson type token that fixes BaseResponse<CreateTypesResponse> as a target for reading JSON.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateTypesResponse;
import com.google.gson.reflect.TypeToken;

class CreateTypesResponseType extends TypeToken<BaseResponse<CreateTypesResponse>> {
    public CreateTypesResponseType() {}
}
