/*
 * Describes one selectable entry by companyname and companytype, with display strings, a boxed
 * maxword limit and a selection flag; all accessors store and return fields unchanged.
 */
package com.elbeza.write.melonai.bean;

public class AnswerResponse {

    private String companyname;
    private String companytype;
    /**
     * hotnum is a String, not a number, so arithmetic on it needs an explicit parse, and sorting
     * the raw text is lexicographic, putting "10" before "9".
     */
    private String hotnum;
    private String icon;
    private String langs;
    /**
     * Unlike the list fields in the Aide classes, list here is a single String, not a collection.
     */
    private String list;
    /**
     * Boxed Integer: it is null until setMaxword runs, and unboxing that null throws
     * NullPointerException.
     */
    private Integer maxword;
    private boolean isSelected = false;

    public String getCompanyname() {
        return companyname;
    }

    public String getCompanytype() {
        return companytype;
    }

    public String getHotnum() {
        return hotnum;
    }

    public String getIcon() {
        return icon;
    }

    public String getLangs() {
        return langs;
    }

    public String getList() {
        return list;
    }

    public Integer getMaxword() {
        return maxword;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
    }

    public void setHotnum(String hotnum) {
        this.hotnum = hotnum;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLangs(String langs) {
        this.langs = langs;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setMaxword(Integer maxword) {
        this.maxword = maxword;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
