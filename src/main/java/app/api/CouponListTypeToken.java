/*
 * Gson type token capturing BaseResponse<List<CouponResponse>> so the list elements parse as
 * CouponResponse.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;

import java.util.List;

class CouponListTypeToken extends TypeToken<BaseResponse<List<CouponResponse>>> {
    public CouponListTypeToken() {
    }
}
