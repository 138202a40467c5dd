package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

/**
 * Raw BaseResponse: what its readers use is the rc and rd only, so no payload type is pinned.
 */
class ContentResponseType extends TypeToken<BaseResponse> {
    public ContentResponseType() {
    }
}
