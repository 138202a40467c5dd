/*
 * Holds eight text values, each with a getter and setter. Every field is a String, so any
 * arithmetic on a value needs parsing first, and any field never set reads as null.
 */
package com.elbeza.write.melonai.bean;

public class IncomeDetailBean {

    /**
     * No logic in this class uses these fields; each getter returns whatever its matching setter
     * stored last.
     */
    private String yqrs;
    private String xfje;
    private String xfbs;
    private String jrxfy;
    private String jrxfc;
    private String hdyj;
    private String jryq;
    private String jryj;

    public String getHdyj() {
        return hdyj;
    }

    public String getJrxfc() {
        return jrxfc;
    }

    public String getJrxfy() {
        return jrxfy;
    }

    public String getJryj() {
        return jryj;
    }

    public String getJryq() {
        return jryq;
    }

    public String getXfbs() {
        return xfbs;
    }

    public String getXfje() {
        return xfje;
    }

    public String getYqrs() {
        return yqrs;
    }

    public void setHdyj(String hdyj) {
        this.hdyj = hdyj;
    }

    public void setJrxfc(String jrxfc) {
        this.jrxfc = jrxfc;
    }

    public void setJrxfy(String jrxfy) {
        this.jrxfy = jrxfy;
    }

    public void setJryj(String jryj) {
        this.jryj = jryj;
    }

    public void setJryq(String jryq) {
        this.jryq = jryq;
    }

    public void setXfbs(String xfbs) {
        this.xfbs = xfbs;
    }

    public void setXfje(String xfje) {
        this.xfje = xfje;
    }

    public void setYqrs(String yqrs) {
        this.yqrs = yqrs;
    }
}
