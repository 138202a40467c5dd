/*
 * Type token for BaseResponse with Object as its argument; parseEmptyResponseB reads through it.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class EmptyResponseTypeB extends TypeToken<BaseResponse<Object>> {
    public EmptyResponseTypeB() {}
}
