/*
 * Type token for BaseResponse with Object as its argument; parseEmptyResponseA reads through it.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class EmptyResponseTypeA extends TypeToken<BaseResponse<Object>> {
    public EmptyResponseTypeA() {}
}
