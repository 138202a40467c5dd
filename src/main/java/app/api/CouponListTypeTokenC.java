/*
 * Gson type token for BaseResponse<List<CouponResponse>>, which VideoWatermarkMapper case 14
 * parses with.
 */
package app.api;

import com.google.gson.reflect.TypeToken;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;

import java.util.List;

class CouponListTypeTokenC extends TypeToken<BaseResponse<List<CouponResponse>>> {
    public CouponListTypeTokenC() {
    }
}
