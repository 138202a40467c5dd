package app.network;

import com.elbeza.write.melonai.bean.ChatMessage;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the baiduebMessagesRequest JSON list.
 */
class BaiduChatMessageListType extends ApiObserver<ArrayList<ChatMessage>> {
    public BaiduChatMessageListType() {
    }
}
