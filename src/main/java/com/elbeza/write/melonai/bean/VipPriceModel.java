/*
 * Holds a price record as String fields plus an isSelected flag, each with plain accessors. No
 * method reads one field to compute another, so values are returned exactly as last set, and a new
 * instance has every String null and isSelected false.
 */
package com.elbeza.write.melonai.bean;

public class VipPriceModel {

    /**
     * Independent of every String field and changed only by setSelected; nothing here clears it on
     * other instances, so keeping a single entry selected rests with the caller.
     */
    private boolean isSelected = false;

    private String autopaytype;
    /**
     * autormb, rmb, rmbshow and jb are Strings, so arithmetic or ordering on them needs parsing
     * first, and an unset one is null; compared as text, "9" comes after "12".
     */
    private String autormb;
    private String jb;
    private String paytime;
    private String per;
    private String pertype;
    private String rmb;
    private String rmbshow;
    private String rmbshowname;
    /**
     * time and time2 are separate Strings; setting one leaves the other unchanged.
     */
    private String time;
    private String time2;
    private String vipdesp;
    private String vipname;
    private String viptype;

    public String getAutopaytype() {
        return autopaytype;
    }

    public String getAutormb() {
        return autormb;
    }

    public String getJb() {
        return jb;
    }

    public String getPaytime() {
        return paytime;
    }

    public String getPer() {
        return per;
    }

    public String getPertype() {
        return pertype;
    }

    public String getRmb() {
        return rmb;
    }

    public String getRmbshow() {
        return rmbshow;
    }

    public String getRmbshowname() {
        return rmbshowname;
    }

    public String getTime() {
        return time;
    }

    public String getTime2() {
        return time2;
    }

    public String getVipdesp() {
        return vipdesp;
    }

    public String getVipname() {
        return vipname;
    }

    public String getViptype() {
        return viptype;
    }

    /**
     * Named isSelected() with setSelected, so bean-style tools see a property called selected
     * rather than isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setAutopaytype(String autopaytype) {
        this.autopaytype = autopaytype;
    }

    public void setAutormb(String autormb) {
        this.autormb = autormb;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public void setPer(String per) {
        this.per = per;
    }

    public void setPertype(String pertype) {
        this.pertype = pertype;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setRmbshow(String rmbshow) {
        this.rmbshow = rmbshow;
    }

    public void setRmbshowname(String rmbshowname) {
        this.rmbshowname = rmbshowname;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setVipdesp(String vipdesp) {
        this.vipdesp = vipdesp;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
