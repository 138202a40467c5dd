/*
 * Holds three strings, apkurl, despimgurl and uptype, each null until set and returned unchanged.
 * uptype is kept as text, so comparing it means comparing strings.
 */
package com.elbeza.write.melonai.bean;

public class CheckVersionResponse {
    private String apkurl;
    private String despimgurl;
    private String uptype;

    public String getApkurl() {
        return apkurl;
    }

    public String getDespimgurl() {
        return despimgurl;
    }

    public String getUptype() {
        return uptype;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }

    public void setDespimgurl(String despimgurl) {
        this.despimgurl = despimgurl;
    }

    public void setUptype(String uptype) {
        this.uptype = uptype;
    }
}
