package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.CouponResponse;

import java.util.List;

/**
 * Keeps BaseResponse<List<CouponResponse>>, element type included, which a plain class literal
 * cannot express.
 */
class CouponListTypeToken extends u4.a_2<BaseResponse<List<CouponResponse>>> {
    public CouponListTypeToken() {
    }
}
