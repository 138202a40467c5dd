/*
 * Gson type token for BaseResponse holding a List of AnswerResponse; parseAnswerListResponse
 * passes its getType() to fromJson.
 */
package app.api;

import com.elbeza.write.melonai.bean.AnswerResponse;
import com.elbeza.write.melonai.bean.BaseResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AnswerListResponseType extends TypeToken<BaseResponse<List<AnswerResponse>>> {
    public AnswerListResponseType() {}
}
