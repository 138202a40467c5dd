package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.MakeWorksResponse;

import java.util.List;

/**
 * Keeps BaseResponse<List<MakeWorksResponse>>, element type included, which a plain class literal
 * cannot express.
 */
class MakeWorksListTypeToken extends u4.a_2<BaseResponse<List<MakeWorksResponse>>> {
    public MakeWorksListTypeToken() {
    }
}
