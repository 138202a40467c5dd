/*
 * Holds three strings, kfurl, msg and qyid, each set and read through plain accessors with no
 * checks, so any of them stays null until set.
 */
package com.elbeza.write.melonai.bean;

public class ServiceInfoModel {
    private String kfurl;
    private String msg;
    private String qyid;

    public String getKfurl() {
        return this.kfurl;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getQyid() {
        return this.qyid;
    }

    public void setKfurl(String kfurl) {
        this.kfurl = kfurl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setQyid(String qyid) {
        this.qyid = qyid;
    }
}
