/*
 * Gson type token for ArrayList<MinimaxMessage>, used by RequestParamsInterceptor to parse the
 * minimaxMessagesRequest form field.
 */
package app.network;

import com.elbeza.write.melonai.bean.MinimaxMessage;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

class MinimaxMessageListType extends TypeToken<ArrayList<MinimaxMessage>> {
    public MinimaxMessageListType() {
    }
}
