/*
 * Gson type token capturing BaseResponse<SyncTtsResponse> so getType() keeps the payload type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SyncTtsResponse;

class SyncTtsTypeToken extends TypeToken<BaseResponse<SyncTtsResponse>> {
    public SyncTtsTypeToken() {
    }
}
