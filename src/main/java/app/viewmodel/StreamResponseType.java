package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import app.reflect.ApiObserver;

/**
 * Its type field is what handleResponse passes to Gson so it can parse
 * BaseResponse<StreamResponse> with the generic argument intact.
 */
class StreamResponseType extends ApiObserver<BaseResponse<StreamResponse>> {
    public StreamResponseType() {}
}
