/*
 * Type token for BaseResponse<ChatListResponse>; parseChatListResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatListResponse;
import com.google.gson.reflect.TypeToken;

class ChatListResponseType extends TypeToken<BaseResponse<ChatListResponse>> {
    public ChatListResponseType() {}
}
