/*
 * Pairs the cattype and zbid Strings with a nested SpeakerResponse held in page, which stays null
 * until setPage is called, so anyone reading getPage() must allow for null.
 */
package com.elbeza.write.melonai.bean;

public class SpeakerTypeResponse {

    private String cattype;
    private SpeakerResponse page;
    private String zbid;

    public String getCattype() {
        return cattype;
    }

    public SpeakerResponse getPage() {
        return page;
    }

    public String getZbid() {
        return zbid;
    }

    public void setCattype(String cattype) {
        this.cattype = cattype;
    }

    public void setPage(SpeakerResponse page) {
        this.page = page;
    }

    public void setZbid(String zbid) {
        this.zbid = zbid;
    }
}
