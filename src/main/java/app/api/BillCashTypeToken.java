/*
 * Gson type token capturing BaseResponse<BillCashResponse> so getType() returns the full
 * parameterized type.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.BillCashResponse;

class BillCashTypeToken extends TypeToken<BaseResponse<BillCashResponse>> {
    public BillCashTypeToken() {
    }
}
