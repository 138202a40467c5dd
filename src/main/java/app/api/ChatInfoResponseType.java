package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatInfoResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<ChatInfoResponse>; parseChatInfoResponse passes its type to Gson.
 */
class ChatInfoResponseType extends ApiObserver<BaseResponse<ChatInfoResponse>> {
    public ChatInfoResponseType() {}
}
