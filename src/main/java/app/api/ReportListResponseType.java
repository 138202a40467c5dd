/*
 * Gson type token for BaseResponse holding a List of ReportResponse; parseReportListResponse
 * passes its getType() to fromJson.
 */
package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ReportResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ReportListResponseType extends TypeToken<BaseResponse<List<ReportResponse>>> {
    public ReportListResponseType() {}
}
