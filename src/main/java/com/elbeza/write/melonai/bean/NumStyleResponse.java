/*
 * Holds six string settings, descname, desctext, numwords, style, stype and tones, each passed
 * through its getter and setter unchanged with no parsing or validation.
 */
package com.elbeza.write.melonai.bean;

public class NumStyleResponse {
    private String descname;
    private String desctext;
    /**
     * Stored as a String, so a caller that needs a number must parse it, and a non-numeric or null
     * value will fail that parse.
     */
    private String numwords;
    private String style;
    private String stype;
    private String tones;

    public String getDescname() {
        return this.descname;
    }

    public String getDesctext() {
        return this.desctext;
    }

    public String getNumwords() {
        return this.numwords;
    }

    public String getStyle() {
        return this.style;
    }

    public String getStype() {
        return this.stype;
    }

    public String getTones() {
        return this.tones;
    }

    public void setDescname(String descname) {
        this.descname = descname;
    }

    public void setDesctext(String desctext) {
        this.desctext = desctext;
    }

    public void setNumwords(String numwords) {
        this.numwords = numwords;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    public void setTones(String tones) {
        this.tones = tones;
    }
}
