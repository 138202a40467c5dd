package app.network;

import com.elbeza.write.melonai.bean.ChatMessage;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the chatMessagesRequest JSON list.
 */
class ChatMessageListType extends ApiObserver<ArrayList<ChatMessage>> {
    public ChatMessageListType() {
    }
}
