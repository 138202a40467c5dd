/*
 * Holds one tag's stagid and stagname plus a selection flag that can be changed through
 * setSelected.
 */
package com.elbeza.write.melonai.bean;

public class ReportTagBean {
    /**
     * Primitive boolean, so it reads false until set; its accessors are isSelected and
     * setSelected, not getIsSelected.
     */
    private boolean isSelected;
    private String stagid;
    private String stagname;

    public String getStagid() {
        return this.stagid;
    }

    public String getStagname() {
        return this.stagname;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStagid(String stagid) {
        this.stagid = stagid;
    }

    public void setStagname(String stagname) {
        this.stagname = stagname;
    }
}
