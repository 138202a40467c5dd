/*
 * A page of templates: list holds this page's entries, and lastPage is true when no later page
 * follows.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * One page of writing templates.
 */
public class CreateTypesResponse {

    private boolean lastPage;
    private List<CreateTypeResponse> list;

    public List<CreateTypeResponse> getList() {
        return list;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
