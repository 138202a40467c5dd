package app.ui;

import com.elbeza.write.melonai.bean.CreateResponse;

import java.util.List;

/**
 * Carries the List<CreateResponse> type argument used when parsing the stored create_list JSON.
 */
class CreateListTypeToken extends u4.a_2<List<CreateResponse>> {
    public CreateListTypeToken() {}
}
