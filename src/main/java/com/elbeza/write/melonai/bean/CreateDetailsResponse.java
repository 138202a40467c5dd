/*
 * Holds a detail record with four strings (cname, domainid, setdesc and template) and two lists:
 * mzelement of plain strings and pagecfg of PageCfgBean entries. Every field is null until it is
 * set.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class CreateDetailsResponse {

    private String cname;
    private String domainid;
    private String setdesc;
    private String template;
    /**
     * The getter returns the stored list itself, so adding to it through the getter changes this
     * object. The list stays null, not empty, when never set.
     */
    private List<String> mzelement;
    /**
     * Like mzelement, this is null until set and is returned without a copy.
     */
    private List<PageCfgBean> pagecfg;

    public String getCname() {
        return cname;
    }

    public String getDomainid() {
        return domainid;
    }

    public List<String> getMzelement() {
        return mzelement;
    }

    public List<PageCfgBean> getPagecfg() {
        return pagecfg;
    }

    public String getSetdesc() {
        return setdesc;
    }

    public String getTemplate() {
        return template;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setDomainid(String domainid) {
        this.domainid = domainid;
    }

    public void setMzelement(List<String> mzelement) {
        this.mzelement = mzelement;
    }

    public void setPagecfg(List<PageCfgBean> pagecfg) {
        this.pagecfg = pagecfg;
    }

    public void setSetdesc(String setdesc) {
        this.setdesc = setdesc;
    }

    public void setTemplate(String template) {
        this.template = template;
    }
}
