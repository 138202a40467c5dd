/*
 * Recursive category node: each instance carries its own category strings and count, and list
 * holds child CreateResponse instances of the same type. A tree of any depth therefore fits in
 * this one class.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

/**
 * 描述：创建热门角色
 */
public class CreateResponse {

    private String catsubname;
    private String catsubtype;
    private String cattype;
    private String catname;
    /**
     * A boxed Integer, so it is null when never set, and unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer count;
    /**
     * Children have the same type; a null list means no children are recorded, so any walk over
     * the tree must stop there.
     */
    private List<CreateResponse> list;

    public String getCatname() {
        return catname;
    }

    public String getCatsubname() {
        return catsubname;
    }

    public String getCatsubtype() {
        return catsubtype;
    }

    public String getCattype() {
        return cattype;
    }

    public Integer getCount() {
        return count;
    }

    public List<CreateResponse> getList() {
        return list;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCatsubname(String catsubname) {
        this.catsubname = catsubname;
    }

    public void setCatsubtype(String catsubtype) {
        this.catsubtype = catsubtype;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setList(List<CreateResponse> list) {
        this.list = list;
    }
}
