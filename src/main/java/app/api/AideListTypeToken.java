/*
 * Gson type token capturing BaseResponse<List<AideResponse>> so parsing keeps the list's element
 * type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.AideResponse;
import com.elbeza.write.melonai.bean.BaseResponse;

import java.util.List;

class AideListTypeToken extends TypeToken<BaseResponse<List<AideResponse>>> {
    public AideListTypeToken() {
    }
}
