/*
 * Gson type token for BaseResponse<WorksBean>, which ResponseMapper case 11 parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorksBean;

class WorksBeanTypeToken extends TypeToken<BaseResponse<WorksBean>> {
    public WorksBeanTypeToken() {
    }
}
