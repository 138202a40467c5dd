/*
 * Top level of a three-level grouping: a catname and cattype pair over a list of
 * AideSecondResponse entries, each of which holds AideResponse items.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class AideFirstResponse {

    private String catname;
    private String cattype;
    private List<AideSecondResponse> list;

    public String getCatname() {
        return catname;
    }

    public String getCattype() {
        return cattype;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * it is null until setList runs.
     */
    public List<AideSecondResponse> getList() {
        return list;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setList(List<AideSecondResponse> list) {
        this.list = list;
    }
}
