/*
 * Gson type token capturing BaseResponse<RandomTextResponse> so getType() keeps the payload type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.RandomTextResponse;

class RandomTextTypeToken extends TypeToken<BaseResponse<RandomTextResponse>> {
    public RandomTextTypeToken() {
    }
}
