package app.network;

import com.elbeza.write.melonai.bean.MinimaxMessage;

import java.util.ArrayList;

import app.types.ApiObserver;

/**
 * Its type field lets Gson parse the minimaxMessagesRequest JSON list.
 */
class MinimaxMessageListType extends ApiObserver<ArrayList<MinimaxMessage>> {
    public MinimaxMessageListType() {
    }
}
