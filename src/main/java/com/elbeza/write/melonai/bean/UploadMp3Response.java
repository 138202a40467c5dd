/*
 * Stores six values with plain accessors: expire as an int and mp3url, rc, rd, rid and shareurl as
 * Strings that stay null until set; no method validates or relates them.
 */
package com.elbeza.write.melonai.bean;

public class UploadMp3Response {

    /**
     * Defaults to 0 and carries no unit in this class; callers decide how to read it.
     */
    private int expire;
    private String mp3url;
    private String rc;
    private String rd;
    private String rid;
    private String shareurl;

    public int getExpire() {
        return expire;
    }

    public String getMp3url() {
        return mp3url;
    }

    public String getRc() {
        return rc;
    }

    public String getRd() {
        return rd;
    }

    public String getRid() {
        return rid;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setMp3url(String mp3url) {
        this.mp3url = mp3url;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public void setRd(String rd) {
        this.rd = rd;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
