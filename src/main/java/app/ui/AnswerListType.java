/*
 * Gson type token for a list of AnswerResponse, used to parse saved answers.
 */
package app.ui;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

class AnswerListType extends com.google.gson.reflect.TypeToken<ArrayList<AnswerResponse>> {
    public AnswerListType() {
    }
}
