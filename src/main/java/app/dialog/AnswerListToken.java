/*
 * Captures the ArrayList<AnswerResponse> generic type so Gson can rebuild the stored answer list.
 */
package app.dialog;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

class AnswerListToken extends com.google.gson.reflect.TypeToken<ArrayList<AnswerResponse>> {
    public AnswerListToken() {}
}
