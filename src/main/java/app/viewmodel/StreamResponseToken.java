/*
 * Carries the generic type BaseResponse<StreamResponse> to Gson, which decodes stream events into
 * it.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import com.google.gson.reflect.TypeToken;

class StreamResponseToken extends TypeToken<BaseResponse<StreamResponse>> {
    public StreamResponseToken() {
    }
}
