/*
 * Gson type token capturing BaseResponse<CommissionRateResponse> so getType() returns the full
 * parameterized type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CommissionRateResponse;

class CommissionRateTypeToken extends TypeToken<BaseResponse<CommissionRateResponse>> {
    public CommissionRateTypeToken() {
    }
}
