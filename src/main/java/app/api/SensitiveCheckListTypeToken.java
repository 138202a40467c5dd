package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SensitiveCheckBean;

import java.util.List;

/**
 * Empty subclass so BaseResponse<List<SensitiveCheckBean>>, element type included, survives
 * erasure via its generic superclass.
 */
class SensitiveCheckListTypeToken extends u4.a_2<BaseResponse<List<SensitiveCheckBean>>> {
    public SensitiveCheckListTypeToken() {
    }
}
