/*
 * Holds the fields of one notice: content, a start and end time, isclose, qd, relaurl and type,
 * each passed through its getter and setter unchanged.
 */
package com.elbeza.write.melonai.bean;

public class NoticeInfoResponse {
    private String content;
    /**
     * Boxed Long, so endtime and starttime are null when never set, and unboxing either into a
     * long throws NullPointerException.
     */
    private Long endtime;
    /**
     * Held as a String rather than a boolean, so its value is text, not true or false.
     */
    private String isclose;
    private String qd;
    private String relaurl;
    private Long starttime;
    private String type;

    public String getContent() {
        return this.content;
    }

    public Long getEndtime() {
        return this.endtime;
    }

    public String getIsclose() {
        return this.isclose;
    }

    public String getQd() {
        return this.qd;
    }

    public String getRelaurl() {
        return this.relaurl;
    }

    public Long getStarttime() {
        return this.starttime;
    }

    public String getType() {
        return this.type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndtime(Long endtime) {
        this.endtime = endtime;
    }

    public void setIsclose(String isclose) {
        this.isclose = isclose;
    }

    public void setQd(String qd) {
        this.qd = qd;
    }

    public void setRelaurl(String relaurl) {
        this.relaurl = relaurl;
    }

    public void setStarttime(Long starttime) {
        this.starttime = starttime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
