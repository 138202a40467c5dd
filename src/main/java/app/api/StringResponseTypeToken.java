package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;

/**
 * Empty subclass keeps BaseResponse<String> recoverable at runtime through its generic superclass.
 */
class StringResponseTypeToken extends u4.a_2<BaseResponse<String>> {
    public StringResponseTypeToken() {
    }
}
