/*
 * Gson type token for BaseResponse<List<String>>, giving a list of strings as payload.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;

import java.util.List;

class StringListTypeToken extends TypeToken<BaseResponse<List<String>>> {
    public StringListTypeToken() {
    }
}
