/*
 * Captures the generic type BaseResponse<OssSignResponse> so Gson can parse the signing response
 * together with its model type.
 */
package app.listener;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.OssSignResponse;

class SignResponseTypeToken extends com.google.gson.reflect.TypeToken<BaseResponse<OssSignResponse>> {

    public SignResponseTypeToken() {

    }
}
