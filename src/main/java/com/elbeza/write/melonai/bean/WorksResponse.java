package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of the user's dubbing works.
 */
public class WorksResponse {

    private boolean lastPage;
    private List<WorksBean> list;

    public List<WorksBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
