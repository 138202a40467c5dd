package app.viewmodel;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.StreamResponse;

import app.reflect.TypeCapture;

class StreamResponseToken extends TypeCapture<BaseResponse<StreamResponse>> {
    /**
     * Concrete subclass keeps the full BaseResponse<StreamResponse> type at runtime so Gson can
     * parse stream events with it.
     */
    public StreamResponseToken() {
    }
}
