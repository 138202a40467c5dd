/*
 * Type token for BaseResponse<WithdrawResponse>; parseWithdrawResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WithdrawResponse;
import com.google.gson.reflect.TypeToken;

class WithdrawResponseType extends TypeToken<BaseResponse<WithdrawResponse>> {
    public WithdrawResponseType() {}
}
