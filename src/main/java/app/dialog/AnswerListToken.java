package app.dialog;

import com.elbeza.write.melonai.bean.AnswerResponse;

import java.util.ArrayList;

/**
 * Its b field is the target type passed to Gson.fromJson in AnswerPickerFragment.initView.
 */
class AnswerListToken extends u4.a_2<ArrayList<AnswerResponse>> {
    public AnswerListToken() {}
}
