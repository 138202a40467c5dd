package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CreateChatResponse;

/**
 * Empty subclass keeps BaseResponse<CreateChatResponse> recoverable at runtime through its generic
 * superclass.
 */
class CreateChatTypeToken extends u4.a_2<BaseResponse<CreateChatResponse>> {
    public CreateChatTypeToken() {
    }
}
