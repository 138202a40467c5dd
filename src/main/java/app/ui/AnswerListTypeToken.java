/*
 * Gson type token that lets Gson rebuild a JSON array as an ArrayList of AnswerResponse objects.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

class AnswerListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<AnswerResponse>> {
    public AnswerListTypeToken() {
        super();
    }
}
