/*
 * Models a labelled node that can hold a list of nodes of its own type, so entries can nest to any
 * depth. A selection flag lets a caller mark individual nodes.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class InterestResponse {
    private String catname;
    private String labelname;
    private String cattype;
    private String labelid;
    /**
     * Self-referential: each child is another InterestResponse, so walking the tree needs
     * recursion or a loop. A node's list is null unless one was set.
     */
    private List<InterestResponse> list;
    /**
     * Starts false, and its setter is named setSelected, without the is prefix.
     */
    private boolean isSelected;

    public String getCatname() {
        return catname;
    }

    public String getCattype() {
        return cattype;
    }

    public String getLabelid() {
        return labelid;
    }

    public String getLabelname() {
        return labelname;
    }

    public List<InterestResponse> getList() {
        return list;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setLabelid(String labelid) {
        this.labelid = labelid;
    }

    public void setLabelname(String labelname) {
        this.labelname = labelname;
    }

    public void setList(List<InterestResponse> list) {
        this.list = list;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
