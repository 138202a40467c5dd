/*
 * Gives Gson the List<CreateResponse> type for parsing the cached create list.
 */
package app.ui;

import com.elbeza.write.melonai.bean.CreateResponse;

import java.util.List;

class CreateListTypeToken extends com.google.gson.reflect.TypeToken<List<CreateResponse>> {
    public CreateListTypeToken() {}
}
