package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;

/**
 * Raw BaseResponse: the recorded type argument carries no payload type at all.
 */
class RawResponseTypeToken extends u4.a_2<BaseResponse> {
    public RawResponseTypeToken() {
    }
}
