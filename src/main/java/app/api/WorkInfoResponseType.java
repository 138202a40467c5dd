/*
 * Type token for BaseResponse<WorkInfoResponse>; parseWorkInfoResponse passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorkInfoResponse;
import com.google.gson.reflect.TypeToken;

class WorkInfoResponseType extends TypeToken<BaseResponse<WorkInfoResponse>> {
    public WorkInfoResponseType() {}
}
