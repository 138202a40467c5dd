/*
 * Stores six Strings with plain getters and setters; all start null and nothing here validates
 * them.
 */
package com.elbeza.write.melonai.bean;

public class VipPricesResponse {

    /**
     * Stored and returned as given; the class attaches no meaning to it.
     */
    private String code24wx;
    private String iswcp;
    /**
     * jbsviplist and jbviplist are declared String, not List, so whatever they hold stays one
     * piece of text that a caller has to parse before treating it as several entries.
     */
    private String jbsviplist;
    private String jbsviptip;
    private String jbviplist;
    private String jbviptip;


    public String getCode24wx() {
        return code24wx;
    }

    public String getIswcp() {
        return iswcp;
    }

    public String getJbsviplist() {
        return jbsviplist;
    }

    public String getJbsviptip() {
        return jbsviptip;
    }

    public String getJbviplist() {
        return jbviplist;
    }

    public String getJbviptip() {
        return jbviptip;
    }

    public void setCode24wx(String code24wx) {
        this.code24wx = code24wx;
    }

    public void setIswcp(String iswcp) {
        this.iswcp = iswcp;
    }

    public void setJbsviplist(String jbsviplist) {
        this.jbsviplist = jbsviplist;
    }

    public void setJbsviptip(String jbsviptip) {
        this.jbsviptip = jbsviptip;
    }

    public void setJbviplist(String jbviplist) {
        this.jbviplist = jbviplist;
    }

    public void setJbviptip(String jbviptip) {
        this.jbviptip = jbviptip;
    }
}
