/*
 * Gson type token for BaseResponse holding a List of NoticeInfoResponse, so a JSON array payload
 * reads as that list.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.NoticeInfoResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NoticeInfoListResponseType extends TypeToken<BaseResponse<List<NoticeInfoResponse>>> {
    public NoticeInfoListResponseType() {}
}
