package app.api;

import com.elbeza.write.melonai.bean.BaseResponse;
import com.elbeza.write.melonai.bean.WorksBean;

/**
 * Empty subclass keeps BaseResponse<WorksBean> recoverable at runtime through its generic
 * superclass.
 */
class WorksBeanTypeToken extends u4.a_2<BaseResponse<WorksBean>> {
    public WorksBeanTypeToken() {
    }
}
