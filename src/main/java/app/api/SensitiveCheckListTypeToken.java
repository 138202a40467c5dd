/*
 * Gson type token capturing BaseResponse<List<SensitiveCheckBean>> so each list element parses as
 * SensitiveCheckBean.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.SensitiveCheckBean;

import java.util.List;

class SensitiveCheckListTypeToken extends TypeToken<BaseResponse<List<SensitiveCheckBean>>> {
    public SensitiveCheckListTypeToken() {
    }
}
