/*
 * TypeToken subclass that keeps the full BaseResponse<OssSignResponse> generic type, so Gson can
 * parse into it.
 */
package app.base;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OssSignResponse;
import com.google.gson.reflect.TypeToken;

class SignResponseType extends TypeToken<BaseResponse<OssSignResponse>> {
    public SignResponseType() {
    }
}
