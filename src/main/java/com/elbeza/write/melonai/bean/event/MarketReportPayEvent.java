/*
 * Holds a crgId string and an isUpdate flag, both set by the constructor and each read and
 * replaced through its own getter and setter; the string is stored as given, null included.
 */
package com.elbeza.write.melonai.bean.event;

public class MarketReportPayEvent {

    private String crgId;
    private boolean isUpdate;

    public MarketReportPayEvent(String crgId, boolean isUpdate) {
        this.crgId = crgId;
        this.isUpdate = isUpdate;
    }

    public String getCrgId() {
        return crgId;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setCrgId(String crgId) {
        this.crgId = crgId;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }
}
