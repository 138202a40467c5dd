package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;

import java.util.List;

/**
 * Keeps BaseResponse<List<String>>, element type included, which a plain class literal cannot
 * express.
 */
class StringListTypeToken extends u4.a_2<BaseResponse<List<String>>> {
    public StringListTypeToken() {
    }
}
