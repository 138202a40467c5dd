/*
 * Holds a single isUpdate flag passed to the constructor, read with isUpdate and replaced with
 * setUpdate.
 */
package com.elbeza.write.melonai.bean.event;

public class MarketReportRegEvent {

    private boolean isUpdate;

    public MarketReportRegEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
