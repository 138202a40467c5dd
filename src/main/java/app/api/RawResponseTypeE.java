package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Raw BaseResponse argument; parseZResponse reads through this type.
 */
class RawResponseTypeE extends TypeToken<BaseResponse> {
    public RawResponseTypeE() {}
}
