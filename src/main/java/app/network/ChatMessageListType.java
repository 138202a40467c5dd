/*
 * Gson type token for ArrayList<ChatMessage>, used by RequestParamsInterceptor to parse the
 * chatMessagesRequest form field.
 */
package app.network;

import com.elbeza.write.melonai.bean.ChatMessage;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class ChatMessageListType extends TypeToken<ArrayList<ChatMessage>> {
    public ChatMessageListType() {
    }
}
