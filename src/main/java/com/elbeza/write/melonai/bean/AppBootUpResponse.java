/*
 * Carries thirty configuration values as plain fields with one getter and one setter each. Every
 * setter stores its argument unchanged and every getter returns it, with no parsing, defaults or
 * validation. All fields are Strings except rmb2jb, which is an int. Values named like lists,
 * flags or counts are therefore raw text, and a caller needing structure in them must parse it.
 */
package com.elbeza.write.melonai.bean;

public class AppBootUpResponse {
    private String alylogincode;
    private String alyloginsec;
    /**
     * appcfg is one String; nothing in this class splits or decodes it, so a caller wanting its
     * parts must parse it.
     */
    private String appcfg;
    private String cplytab;
    private String friendqrpre;
    private String friendurlpre;
    /**
     * Despite the is prefix, isatwill and ischarge are Strings, so tests on them must compare text
     * with equals, and a missing value reads as null rather than false.
     */
    private String isatwill;
    private String ischarge;
    /**
     * jbcashoutlist through jbviplist hold text, not collections; null here means the value was
     * never set, which is not the same as an empty string.
     */
    private String jbcashoutlist;
    private String jbrechargelist;
    private String jbsviplist;
    private String jbtasklist;
    private String jbviplist;
    /**
     * The four oss fields are independent Strings; nothing here joins ossendpoint, ossbucket or
     * ossupdir into a path, so a caller combining them must handle null parts itself.
     */
    private String ossbucket;
    private String ossendpoint;
    private String osshttpurl;
    private String ossupdir;
    private String qqhao;
    /**
     * rewardjbtotal is a String even though rmb2jb beside it is an int, so arithmetic between them
     * needs rewardjbtotal parsed first.
     */
    private String rewardjbtotal;
    /**
     * The only primitive field: it reads 0 until setRmb2jb runs, so an unset value cannot be told
     * apart from a real 0, and a caller dividing by it would then get ArithmeticException.
     */
    private int rmb2jb;
    /**
     * shareqrpre, friendqrpre, friendurlpre and wkshareurlpre are kept as separate Strings, and
     * nothing here appends anything to them.
     */
    private String shareqrpre;
    private String startopenviptype;
    /**
     * ttsjblist is likewise raw text despite its list suffix.
     */
    private String ttsjblist;
    private String wkshareurlpre;
    private String wxappid;
    private String wxappsecret;
    private String wxhao;
    private String wxqrurl;
    private String yymbtab;
    private String zfbappid;

    public String getAlylogincode() {
        return alylogincode;
    }

    public String getAlyloginsec() {
        return alyloginsec;
    }

    public String getAppcfg() {
        return appcfg;
    }

    public String getCplytab() {
        return cplytab;
    }

    public String getFriendqrpre() {
        return friendqrpre;
    }

    public String getFriendurlpre() {
        return friendurlpre;
    }

    public String getIsatwill() {
        return isatwill;
    }

    public String getIscharge() {
        return ischarge;
    }

    public String getJbcashoutlist() {
        return jbcashoutlist;
    }

    public String getJbrechargelist() {
        return jbrechargelist;
    }

    public String getJbsviplist() {
        return jbsviplist;
    }

    public String getJbtasklist() {
        return jbtasklist;
    }

    public String getJbviplist() {
        return jbviplist;
    }

    public String getOssbucket() {
        return ossbucket;
    }

    public String getOssendpoint() {
        return ossendpoint;
    }

    public String getOsshttpurl() {
        return osshttpurl;
    }

    public String getOssupdir() {
        return ossupdir;
    }

    public String getQqhao() {
        return qqhao;
    }

    public String getRewardjbtotal() {
        return rewardjbtotal;
    }

    /**
     * Returns the primitive directly, so it never yields null, and an absent value shows as 0.
     */
    public int getRmb2jb() {
        return rmb2jb;
    }

    public String getShareqrpre() {
        return shareqrpre;
    }

    public String getStartopenviptype() {
        return startopenviptype;
    }

    public String getTtsjblist() {
        return ttsjblist;
    }

    public String getWkshareurlpre() {
        return wkshareurlpre;
    }

    public String getWxappid() {
        return wxappid;
    }

    public String getWxappsecret() {
        return wxappsecret;
    }

    public String getWxhao() {
        return wxhao;
    }

    public String getWxqrurl() {
        return wxqrurl;
    }

    public String getYymbtab() {
        return yymbtab;
    }

    public String getZfbappid() {
        return zfbappid;
    }

    /**
     * Setters from here on store the argument as given, so a null or empty string replaces any
     * earlier value without complaint.
     */
    public void setAlylogincode(String alylogincode) {
        this.alylogincode = alylogincode;
    }

    public void setAlyloginsec(String alyloginsec) {
        this.alyloginsec = alyloginsec;
    }

    public void setAppcfg(String appcfg) {
        this.appcfg = appcfg;
    }

    public void setCplytab(String cplytab) {
        this.cplytab = cplytab;
    }

    public void setFriendqrpre(String friendqrpre) {
        this.friendqrpre = friendqrpre;
    }

    public void setFriendurlpre(String friendurlpre) {
        this.friendurlpre = friendurlpre;
    }

    public void setIsatwill(String isatwill) {
        this.isatwill = isatwill;
    }

    public void setIscharge(String ischarge) {
        this.ischarge = ischarge;
    }

    public void setJbcashoutlist(String jbcashoutlist) {
        this.jbcashoutlist = jbcashoutlist;
    }

    public void setJbrechargelist(String jbrechargelist) {
        this.jbrechargelist = jbrechargelist;
    }

    public void setJbsviplist(String jbsviplist) {
        this.jbsviplist = jbsviplist;
    }

    public void setJbtasklist(String jbtasklist) {
        this.jbtasklist = jbtasklist;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public void setOssbucket(String ossbucket) {
        this.ossbucket = ossbucket;
    }

    public void setOssendpoint(String ossendpoint) {
        this.ossendpoint = ossendpoint;
    }

    public void setOsshttpurl(String osshttpurl) {
        this.osshttpurl = osshttpurl;
    }

    public void setOssupdir(String ossupdir) {
        this.ossupdir = ossupdir;
    }

    public void setQqhao(String qqhao) {
        this.qqhao = qqhao;
    }

    public void setRewardjbtotal(String rewardjbtotal) {
        this.rewardjbtotal = rewardjbtotal;
    }

    /**
     * Accepts any int, including zero and negatives, with no range check.
     */
    public void setRmb2jb(int rmb2jb) {
        this.rmb2jb = rmb2jb;
    }

    public void setShareqrpre(String shareqrpre) {
        this.shareqrpre = shareqrpre;
    }

    public void setStartopenviptype(String startopenviptype) {
        this.startopenviptype = startopenviptype;
    }

    public void setTtsjblist(String ttsjblist) {
        this.ttsjblist = ttsjblist;
    }

    public void setWkshareurlpre(String wkshareurlpre) {
        this.wkshareurlpre = wkshareurlpre;
    }

    public void setWxappid(String wxappid) {
        this.wxappid = wxappid;
    }

    public void setWxappsecret(String wxappsecret) {
        this.wxappsecret = wxappsecret;
    }

    public void setWxhao(String wxhao) {
        this.wxhao = wxhao;
    }

    public void setWxqrurl(String wxqrurl) {
        this.wxqrurl = wxqrurl;
    }

    public void setYymbtab(String yymbtab) {
        this.yymbtab = yymbtab;
    }

    public void setZfbappid(String zfbappid) {
        this.zfbappid = zfbappid;
    }
}
