/*
 * Carries two text fields, catname and cattype, each with a plain getter and setter; both stay
 * null until set, and nothing checks their content.
 */
package com.elbeza.write.melonai.bean;

public class CreativesResponse {
    private String catname;
    private String cattype;

    public String getCatname() {
        return catname;
    }

    public String getCattype() {
        return cattype;
    }

    public void setCatname(String catname) {
        this.catname = catname;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }
}
