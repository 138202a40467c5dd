/*
 * Holds four strings for one type entry: cname, desp, domainid and icon. Each is null until set
 * and returned unchanged, and none is checked against the others.
 */
package com.elbeza.write.melonai.bean;

public class CreateTypeResponse {

    private String cname;
    private String desp;
    private String domainid;
    private String icon;

    public String getCname() {
        return cname;
    }

    public String getDesp() {
        return desp;
    }

    public String getDomainid() {
        return domainid;
    }

    public String getIcon() {
        return icon;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
