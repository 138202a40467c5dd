package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.RandomTextResponse;

/**
 * Empty subclass keeps BaseResponse<RandomTextResponse> recoverable at runtime through its generic
 * superclass.
 */
class RandomTextTypeToken extends u4.a_2<BaseResponse<RandomTextResponse>> {
    public RandomTextTypeToken() {
    }
}
