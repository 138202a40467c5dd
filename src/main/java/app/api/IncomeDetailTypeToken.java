package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.IncomeDetailResponse;

/**
 * Empty subclass keeps BaseResponse<IncomeDetailResponse> recoverable at runtime through its
 * generic superclass.
 */
class IncomeDetailTypeToken extends u4.a_2<BaseResponse<IncomeDetailResponse>> {
    public IncomeDetailTypeToken() {
    }
}
