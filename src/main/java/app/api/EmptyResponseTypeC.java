/*
 * Type token for BaseResponse with Object as its argument, a separate class from its A, B and D
 * siblings.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class EmptyResponseTypeC extends TypeToken<BaseResponse<Object>> {
    public EmptyResponseTypeC() {}
}
