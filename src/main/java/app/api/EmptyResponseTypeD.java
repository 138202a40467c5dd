/*
 * Type token for BaseResponse with Object as its argument; parseEmptyResponse reads through it.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class EmptyResponseTypeD extends TypeToken<BaseResponse<Object>> {
    public EmptyResponseTypeD() {}
}
