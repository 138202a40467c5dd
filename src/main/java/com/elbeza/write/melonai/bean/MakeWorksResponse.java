/*
 * Holds two string values, shareurl and wkid, read and written through plain getters and setters
 * with no checks, so either stays null until set.
 */
package com.elbeza.write.melonai.bean;

public class MakeWorksResponse {
    private String shareurl;
    private String wkid;

    public String getShareurl() {
        return this.shareurl;
    }

    public String getWkid() {
        return this.wkid;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setWkid(String wkid) {
        this.wkid = wkid;
    }
}
