package app.viewmodel;

import com.elbeza.write.melonai.bean.AiWriteResponse;
import com.elbeza.write.melonai.bean.BaseResponse;

import app.reflect.TypeCapture;

class AiWriteResponseToken extends TypeCapture<BaseResponse<AiWriteResponse>> {
    /**
     * Concrete subclass keeps BaseResponse<AiWriteResponse> at runtime for parsing failure bodies
     * with Gson.
     */
    public AiWriteResponseToken() {
    }
}
