package app.ui;

import com.elbeza.write.melonai.bean.AideResponse;

import java.util.List;

import u4.a_2;

/**
 * Concrete subclass whose type argument lets Gson read "aide_list" as a List<AideResponse> in
 * AideListFragment2.
 */
class AideListTypeToken extends a_2<List<AideResponse>> {
    public AideListTypeToken() {}
}
