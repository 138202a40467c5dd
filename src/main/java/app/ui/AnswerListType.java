package app.ui;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

/**
 * A subclass, so the generic list type survives erasure for Gson.
 */
class AnswerListType extends u4.a_2<ArrayList<AnswerResponse>> {
    public AnswerListType() {
    }
}
