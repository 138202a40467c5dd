/*
 * Holds one created-work record as mutable fields, each with a plain getter and setter. It also
 * has two boolean flags, isSelected and isShow, which start false and change only through
 * setSelected and setShow. No method derives one field from another or checks the value it is
 * given.
 */
package com.elbeza.write.melonai.bean;

public class CreateWorksBean {
    private String physiid;

    private String wkid;
    private String wkname;
    /**
     * The numeric fields use wrapper types, so each stays null until set and its getter then
     * returns null. Unboxing that null into an int or long throws NullPointerException.
     */
    private Integer wksize;
    private Long utime;
    private Integer wknum;
    private String beforetext;
    private String aftertext;
    private Integer aftertnum;
    private String style;
    private String stype;
    private String icon;
    private String cname;
    /**
     * Both flags are declared on one line and start false, the same as Java's default for a
     * boolean field. Unlike the other fields they are primitives and can never be null.
     */
    private boolean isSelected = false, isShow = false;

    public String getAftertext() {
        return aftertext;
    }

    public Integer getAftertnum() {
        return aftertnum;
    }

    public String getBeforetext() {
        return beforetext;
    }

    public String getCname() {
        return cname;
    }

    public String getIcon() {
        return icon;
    }

    public String getPhysiid() {
        return physiid;
    }

    public String getStyle() {
        return style;
    }

    public String getStype() {
        return stype;
    }

    public Long getUtime() {
        return utime;
    }

    public String getWkid() {
        return wkid;
    }

    public String getWkname() {
        return wkname;
    }

    public Integer getWknum() {
        return wknum;
    }

    public Integer getWksize() {
        return wksize;
    }

    /**
     * Follows the boolean bean convention: the getter keeps the is prefix while the setter drops
     * it, so the property reads as selected; isShow pairs with setShow the same way.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setAftertext(String aftertext) {
        this.aftertext = aftertext;
    }

    public void setAftertnum(Integer aftertnum) {
        this.aftertnum = aftertnum;
    }

    public void setBeforetext(String beforetext) {
        this.beforetext = beforetext;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPhysiid(String physiid) {
        this.physiid = physiid;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setUtime(Long utime) {
        this.utime = utime;
    }

    public void setWkid(String wkid) {
        this.wkid = wkid;
    }

    public void setWkname(String wkname) {
        this.wkname = wkname;
    }

    public void setWknum(Integer wknum) {
        this.wknum = wknum;
    }

    public void setWksize(Integer wksize) {
        this.wksize = wksize;
    }
}
