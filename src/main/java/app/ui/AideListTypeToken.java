package app.ui;

import com.elbeza.write.melonai.bean.AideResponse;

import java.util.List;

/**
 * Carries the List<AideResponse> type argument used when parsing the stored aide_list JSON.
 */
class AideListTypeToken extends u4.a_2<List<AideResponse>> {
    public AideListTypeToken() {}
}
