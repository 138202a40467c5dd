/*
 * Type token for raw BaseResponse with no type argument; parseRawResponseF reads through it.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

class RawResponseTypeF extends TypeToken<BaseResponse> {
    public RawResponseTypeF() {}
}
