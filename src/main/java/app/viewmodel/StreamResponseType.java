/*
 * Carries the full BaseResponse<StreamResponse> type to Gson, which erasure would otherwise lose
 * when stream events are parsed.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import com.google.gson.reflect.TypeToken;

class StreamResponseType extends TypeToken<BaseResponse<StreamResponse>> {
    public StreamResponseType() {}
}
