/*
 * Gson type token capturing BaseResponse<IncomeDetailResponse> so getType() returns the full
 * parameterized type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.IncomeDetailResponse;

class IncomeDetailTypeToken extends TypeToken<BaseResponse<IncomeDetailResponse>> {
    public IncomeDetailTypeToken() {
    }
}
