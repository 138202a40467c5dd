/*
 * Holds a catname and cattype pair with an isSelected flag that starts false and changes only
 * through setSelected; beyond storing these three values the class does nothing.
 */
package com.elbeza.write.melonai.bean;

public class SpeakerTagResponse {

    private String catname;
    private String cattype;
    private boolean isSelected = false;

    public String getCatname() {
        return catname;
    }

    public String getCattype() {
        return cattype;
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

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
