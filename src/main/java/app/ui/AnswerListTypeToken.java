package app.ui;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

/**
 * Subclass keeps ArrayList<AnswerResponse> readable at runtime for parsing stored answers.
 */
class AnswerListTypeToken extends u4.a_2<ArrayList<AnswerResponse>> {
    public AnswerListTypeToken() {
        super();
    }
}
