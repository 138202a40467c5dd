/*
 * Groups three Strings, srcType, pkgName and srcId, with a list of data entries, all set through
 * the only constructor and replaceable by setters.
 */
package com.elbeza.write.melonai.bean;

import java.util.List;

public class VivoReportRequest {
    private String srcType;
    private String pkgName;
    private String srcId;
    private List<VivoDataBean> dataList;

    public VivoReportRequest(String srcType, String pkgName, String srcId, List<VivoDataBean> dataList) {
        this.srcType = srcType;
        this.pkgName = pkgName;
        this.srcId = srcId;
        // The list is stored by reference, not copied, so later changes the caller makes to it
        // show through getDataList(), and a null argument stays null.
        this.dataList = dataList;
    }

    /**
     * Returns the stored list object itself, so changes made through the result alter this
     * request's data.
     */
    public List<VivoDataBean> getDataList() {
        return dataList;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getSrcId() {
        return srcId;
    }

    public String getSrcType() {
        return srcType;
    }

    public void setDataList(List<VivoDataBean> dataList) {
        this.dataList = dataList;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcId(String srcId) {
        this.srcId = srcId;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }
}
