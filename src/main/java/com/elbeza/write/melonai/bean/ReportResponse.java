/*
 * Groups a btagid and btagname with a list of ReportTagBean entries; the list is stored and
 * returned by reference, not copied.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class ReportResponse {
    private String btagid;
    private String btagname;
    /**
     * Null until set, so code iterating it must check for null first.
     */
    private List<ReportTagBean> list;

    public String getBtagid() {
        return this.btagid;
    }

    public String getBtagname() {
        return this.btagname;
    }

    public List<ReportTagBean> getList() {
        return this.list;
    }

    public void setBtagid(String btagid) {
        this.btagid = btagid;
    }

    public void setBtagname(String btagname) {
        this.btagname = btagname;
    }

    public void setList(List<ReportTagBean> list) {
        this.list = list;
    }
}
