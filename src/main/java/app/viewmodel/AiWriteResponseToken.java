/*
 * Carries the generic type BaseResponse<AiWriteResponse> to Gson, which decodes failure bodies
 * into it.
 */
package app.viewmodel;

import com.elbeza.write.melonai.bean.AiWriteResponse;
import com.elbeza.write.melonai.bean.BaseResponse;

import com.google.gson.reflect.TypeToken;

class AiWriteResponseToken extends TypeToken<BaseResponse<AiWriteResponse>> {
    public AiWriteResponseToken() {
    }
}
