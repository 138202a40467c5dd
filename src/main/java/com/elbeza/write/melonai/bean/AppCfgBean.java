/*
 * Holds seventeen configuration values behind plain getter and setter pairs that store and return
 * each field unchanged. Fifteen are Strings; maxWords and opporegvalue are boxed Integers, so they
 * can be null. No method parses, validates or defaults anything.
 */
package com.elbeza.write.melonai.bean;

public class AppCfgBean {

    /**
     * auditionnumber is a String, so numeric use needs a parse that must handle null, and
     * Integer.parseInt throws NumberFormatException on non-digit text.
     */
    private String auditionnumber;
    private String companytype;
    private String invitationurl;
    /**
     * issensitivecheck is text, not a boolean: a null or unexpected value is not mapped to true or
     * false here.
     */
    private String issensitivecheck;
    private String kfurl;
    /**
     * Boxed Integer: it reads null until setMaxWords runs, and assigning that null to an int
     * throws NullPointerException.
     */
    private Integer maxWords;
    /**
     * The same null rule as maxWords applies to opporegvalue.
     */
    private Integer opporegvalue;
    private String opporeport;
    private String qsyappid;
    private String qsyappsecret;
    private String qyid;
    private String speechvender;
    /**
     * ttslimit is a String despite naming a limit, so comparing it with a count requires parsing,
     * and as text "100" sorts before "20".
     */
    private String ttslimit;
    private String tutorialurl;
    private String vipequityimg;
    private String vivoreport;
    private String xiaomireport;

    public String getAuditionnumber() {
        return auditionnumber;
    }

    public String getCompanytype() {
        return companytype;
    }

    public String getInvitationurl() {
        return invitationurl;
    }

    public String getIssensitivecheck() {
        return issensitivecheck;
    }

    public String getKfurl() {
        return kfurl;
    }

    /**
     * Returns the Integer object as stored, which may be null, so call sites that need an int must
     * check first.
     */
    public Integer getMaxWords() {
        return maxWords;
    }

    public Integer getOpporegvalue() {
        return opporegvalue;
    }

    public String getOpporeport() {
        return opporeport;
    }

    public String getQsyappid() {
        return qsyappid;
    }

    public String getQsyappsecret() {
        return qsyappsecret;
    }

    public String getQyid() {
        return qyid;
    }

    public String getSpeechvender() {
        return speechvender;
    }

    public String getTtslimit() {
        return ttslimit;
    }

    public String getTutorialurl() {
        return tutorialurl;
    }

    public String getVipequityimg() {
        return vipequityimg;
    }

    public String getVivoreport() {
        return vivoreport;
    }

    public String getXiaomireport() {
        return xiaomireport;
    }

    public void setAuditionnumber(String auditionnumber) {
        this.auditionnumber = auditionnumber;
    }

    public void setCompanytype(String companytype) {
        this.companytype = companytype;
    }

    public void setInvitationurl(String invitationurl) {
        this.invitationurl = invitationurl;
    }

    public void setIssensitivecheck(String issensitivecheck) {
        this.issensitivecheck = issensitivecheck;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    /**
     * Accepts null, zero or negative values without any check.
     */
    public void setMaxWords(Integer maxWords) {
        this.maxWords = maxWords;
    }

    public void setOpporegvalue(Integer opporegvalue) {
        this.opporegvalue = opporegvalue;
    }

    public void setOpporeport(String opporeport) {
        this.opporeport = opporeport;
    }

    public void setQsyappid(String qsyappid) {
        this.qsyappid = qsyappid;
    }

    public void setQsyappsecret(String qsyappsecret) {
        this.qsyappsecret = qsyappsecret;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }

    public void setSpeechvender(String speechvender) {
        this.speechvender = speechvender;
    }

    public void setTtslimit(String ttslimit) {
        this.ttslimit = ttslimit;
    }

    public void setTutorialurl(String tutorialurl) {
        this.tutorialurl = tutorialurl;
    }

    public void setVipequityimg(String vipequityimg) {
        this.vipequityimg = vipequityimg;
    }

    public void setVivoreport(String vivoreport) {
        this.vivoreport = vivoreport;
    }

    /**
     * Like every setter here, stores the argument unchanged, so passing null clears the value.
     */
    public void setXiaomireport(String xiaomireport) {
        this.xiaomireport = xiaomireport;
    }
}
