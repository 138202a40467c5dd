/*
 * Holds a record made entirely of String fields, each with a getter that returns the stored
 * reference and a setter that replaces it without checks. No constructor is declared, so the
 * default one leaves every field null until a setter runs. Because every field is a String,
 * callers must parse before doing arithmetic or numeric comparison, and must handle null as well
 * as text that does not parse.
 */
package com.elbeza.write.melonai.bean;

public class UserRichResponse {

    /**
     * ctime and utime are Strings here, unlike the long ctime and utime in SpeakerBean, so sorting
     * by them compares text unless parsed: as Strings, "9" sorts after "10".
     */
    private String ctime;
    private String daygrandsons;
    private String dayjbcash;
    private String dayjbcashrmb;
    private String daysons;
    private String granum;
    /**
     * isvalidsvip and isvalidvip are Strings rather than booleans; an unset one is null, so
     * getIsvalidvip().equals(x) throws NullPointerException while x.equals(getIsvalidvip()) with a
     * constant x returns false.
     */
    private String isvalidsvip;
    private String isvalidvip;
    /**
     * jb and the jbcash-prefixed fields are Strings too, so joining two of them with +
     * concatenates: "3" + "4" gives "34", not 7.
     */
    private String jb;
    private String jbcash;
    private String jbcashed;
    private String jbcashedrmb;
    private String jbcashidx;
    private String jbcashrmb;
    private String jbfgran;
    private String jbfson;
    private String sonnum;
    /**
     * Free text to this class; no set of allowed values is defined or checked here.
     */
    private String status;
    /**
     * sviptime/sviptype and viptime/viptype form separate pairs; setting one pair leaves the other
     * untouched.
     */
    private String sviptime;
    private String sviptype;
    private String uid;
    private String utime;
    private String vippower;
    private String viptime;
    private String viptype;

    public String getCtime() {
        return ctime;
    }

    public String getDaygrandsons() {
        return daygrandsons;
    }

    public String getDayjbcash() {
        return dayjbcash;
    }

    public String getDayjbcashrmb() {
        return dayjbcashrmb;
    }

    public String getDaysons() {
        return daysons;
    }

    public String getGranum() {
        return granum;
    }

    public String getIsvalidsvip() {
        return isvalidsvip;
    }

    public String getIsvalidvip() {
        return isvalidvip;
    }

    public String getJb() {
        return jb;
    }

    public String getJbcash() {
        return jbcash;
    }

    public String getJbcashed() {
        return jbcashed;
    }

    public String getJbcashedrmb() {
        return jbcashedrmb;
    }

    public String getJbcashidx() {
        return jbcashidx;
    }

    public String getJbcashrmb() {
        return jbcashrmb;
    }

    public String getJbfgran() {
        return jbfgran;
    }

    public String getJbfson() {
        return jbfson;
    }

    public String getSonnum() {
        return sonnum;
    }

    public String getStatus() {
        return status;
    }

    public String getSviptime() {
        return sviptime;
    }

    public String getSviptype() {
        return sviptype;
    }

    public String getUid() {
        return uid;
    }

    public String getUtime() {
        return utime;
    }

    public String getVippower() {
        return vippower;
    }

    public String getViptime() {
        return viptime;
    }

    public String getViptype() {
        return viptype;
    }

    /**
     * Accepts any String, including null or empty; no format is enforced.
     */
    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public void setDaygrandsons(String daygrandsons) {
        this.daygrandsons = daygrandsons;
    }

    public void setDayjbcash(String dayjbcash) {
        this.dayjbcash = dayjbcash;
    }

    public void setDayjbcashrmb(String dayjbcashrmb) {
        this.dayjbcashrmb = dayjbcashrmb;
    }

    public void setDaysons(String daysons) {
        this.daysons = daysons;
    }

    public void setGranum(String granum) {
        this.granum = granum;
    }

    public void setIsvalidsvip(String isvalidsvip) {
        this.isvalidsvip = isvalidsvip;
    }

    public void setIsvalidvip(String isvalidvip) {
        this.isvalidvip = isvalidvip;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public void setJbcash(String jbcash) {
        this.jbcash = jbcash;
    }

    public void setJbcashed(String jbcashed) {
        this.jbcashed = jbcashed;
    }

    public void setJbcashedrmb(String jbcashedrmb) {
        this.jbcashedrmb = jbcashedrmb;
    }

    public void setJbcashidx(String jbcashidx) {
        this.jbcashidx = jbcashidx;
    }

    public void setJbcashrmb(String jbcashrmb) {
        this.jbcashrmb = jbcashrmb;
    }

    public void setJbfgran(String jbfgran) {
        this.jbfgran = jbfgran;
    }

    public void setJbfson(String jbfson) {
        this.jbfson = jbfson;
    }

    public void setSonnum(String sonnum) {
        this.sonnum = sonnum;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSviptime(String sviptime) {
        this.sviptime = sviptime;
    }

    public void setSviptype(String sviptype) {
        this.sviptype = sviptype;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setVippower(String vippower) {
        this.vippower = vippower;
    }

    public void setViptime(String viptime) {
        this.viptime = viptime;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
