/*
 * Holds six string values, avatar, nickname, problemlist, setdesc, smartid and startdesp, each
 * stored and returned as given with no checks.
 */
package com.elbeza.write.melonai.bean;

public class SmartInfoResponse {
    /**
     * Every field is null until its setter runs, so code reading these values needs to check for
     * null first.
     */
    private String avatar;
    private String nickname;
    /**
     * A single String, not a List, so no splitting into separate entries is done here.
     */
    private String problemlist;
    private String setdesc;
    private String smartid;
    private String startdesp;

    public String getAvatar() {
        return this.avatar;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getProblemlist() {
        return this.problemlist;
    }

    public String getSetdesc() {
        return this.setdesc;
    }

    public String getSmartid() {
        return this.smartid;
    }

    public String getStartdesp() {
        return this.startdesp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProblemlist(String problemlist) {
        this.problemlist = problemlist;
    }

    public void setSetdesc(String setdesc) {
        this.setdesc = setdesc;
    }

    public void setSmartid(String smartid) {
        this.smartid = smartid;
    }

    public void setStartdesp(String startdesp) {
        this.startdesp = startdesp;
    }
}
