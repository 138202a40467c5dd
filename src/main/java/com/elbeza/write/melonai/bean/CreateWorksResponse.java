package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of the user's writing works.
 */
public class CreateWorksResponse {

    private boolean lastPage;
    private List<CreateWorksBean> list;

    public List<CreateWorksBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
