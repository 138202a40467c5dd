/*
 * Middle level of the grouping: a catsubname and catsubtype pair over a list of AideResponse
 * items, plus a selection flag that starts false.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class AideSecondResponse {

    private String catsubname;
    private String catsubtype;
    private boolean isSelected = false;
    private List<AideResponse> list;

    public String getCatsubname() {
        return catsubname;
    }

    public String getCatsubtype() {
        return catsubtype;
    }

    /**
     * Returns the same list reference that setList stored, not a copy, and returns null before
     * setList is ever called.
     */
    public List<AideResponse> getList() {
        return list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCatsubname(String catsubname) {
        this.catsubname = catsubname;
    }

    public void setCatsubtype(String catsubtype) {
        this.catsubtype = catsubtype;
    }

    public void setList(List<AideResponse> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
