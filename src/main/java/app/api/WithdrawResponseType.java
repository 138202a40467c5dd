package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WithdrawResponse;
import app.reflect.ApiObserver;

/**
 * Pins BaseResponse<WithdrawResponse> as the generic argument; parseWithdrawResponse reads its
 * type.
 */
class WithdrawResponseType extends ApiObserver<BaseResponse<WithdrawResponse>> {
    public WithdrawResponseType() {}
}
