/*
 * A page of covers: list holds this page's entries, and lastPage is true when no later page
 * follows.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of assistant cover images.
 */
public class CoverResponse {

    private boolean lastPage;
    private List<CoverBean> list;

    public List<CoverBean> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
