/*
 * Type token for BaseResponse<InterestV2Response>; parseInterestV2Response passes its getType() to
 * Gson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.InterestV2Response;
import com.google.gson.reflect.TypeToken;

class InterestV2ResponseType extends TypeToken<BaseResponse<InterestV2Response>> {
    public InterestV2ResponseType() {}
}
