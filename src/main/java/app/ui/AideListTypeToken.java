package app.ui;

import com.elbeza.write.melonai.bean.AideResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Carries the List<AideResponse> type argument used when parsing the stored aide_list JSON
 * (read by AideListFragment and AideCategoryFragment).
 */
class AideListTypeToken extends TypeToken<List<AideResponse>> {
    public AideListTypeToken() {}
}
