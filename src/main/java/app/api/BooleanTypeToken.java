package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;

/**
 * Boolean is boxed here because generic type arguments cannot be primitive.
 */
class BooleanTypeToken extends u4.a_2<BaseResponse<Boolean>> {
    public BooleanTypeToken() {
    }
}
