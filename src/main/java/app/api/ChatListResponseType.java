package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatListResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<ChatListResponse>, a single object rather than a list.
 */
class ChatListResponseType extends ApiObserver<BaseResponse<ChatListResponse>> {
    public ChatListResponseType() {}
}
