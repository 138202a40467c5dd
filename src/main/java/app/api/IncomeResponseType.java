/*
 * Type token for BaseResponse<IncomeResponse>; parseIncomeResponse passes its getType() to Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.IncomeResponse;
import com.google.gson.reflect.TypeToken;

class IncomeResponseType extends TypeToken<BaseResponse<IncomeResponse>> {
    public IncomeResponseType() {}
}
