package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.ReportResponse;
import app.reflect.ApiObserver;

import java.util.List;

class ReportListResponseType extends ApiObserver<BaseResponse<List<ReportResponse>>> {
    public ReportListResponseType() {}
}
