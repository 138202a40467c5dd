/*
 * Type token for BaseResponse<ChatInfoResponse>; parseChatInfoResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ChatInfoResponse;
import com.google.gson.reflect.TypeToken;

class ChatInfoResponseType extends TypeToken<BaseResponse<ChatInfoResponse>> {
    public ChatInfoResponseType() {}
}
